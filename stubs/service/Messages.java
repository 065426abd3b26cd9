/*
 * Service replacement (see Service): messages, my articles, week tasks under review, participants.
 */
package service;

class Messages {

    static void register() {
    }
}
