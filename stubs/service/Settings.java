/*
 * Service replacement (see Service): WeChat binding and passwords.
 */
package service;

class Settings {

    static void register() {
    }
}
