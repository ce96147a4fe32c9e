/*
 * Possible grade values. Grade stores them by name, so these identifiers are what gets persisted.
 */
package org.example.domain.boundaries.educational.entities;

public enum GradeValue {

	N, D, C, B, A

}
