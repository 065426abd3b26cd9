/*
 * Service replacement (see Service): profile, history, shares, questions, about.
 */
package service;

class Profile {

    static void register() {
    }
}
