/*
 * Stand-in for ObjectBox's transaction (see BoxStore): the in-memory box needs none.
 */
package io.objectbox;

public class Transaction {
}
