/*
 * Service replacement (see Service): income, expenses, recharge, withdraw.
 */
package service;

class Money {

    static void register() {
    }
}
