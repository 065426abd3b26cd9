/*
 * Service replacement (see Service): home, earn, follow and mine tabs, banner, version.
 */
package service;

class Home {

    static void register() {
    }
}
