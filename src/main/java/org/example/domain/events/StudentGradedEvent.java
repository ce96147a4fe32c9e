/*
 * An event with no fields, so its class alone says what happened.
 */
package org.example.domain.events;

public class StudentGradedEvent {
}
