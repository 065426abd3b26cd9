/*
 * Service replacement (see Service): publishing ads, re-editing, the PC address.
 */
package service;

class Publishing {

    static void register() {
    }
}
