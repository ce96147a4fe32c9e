/*
 * Three order states; declaration order gives the ordinals Pending 0, Invoiced 1 and Cancelled 2.
 */
package org.example.domain.boundaries.financial.entities;

public enum OrderStatus {

    Pending, Invoiced, Cancelled

}
