/*
 * Service replacement (see Service): task lists, detail, shares, week-task uploads, my tasks.
 */
package service;

class Tasks {

    static void register() {
    }
}
