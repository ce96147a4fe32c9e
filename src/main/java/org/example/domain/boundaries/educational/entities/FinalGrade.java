/*
 * Grade subtype that ties the grade to a required Course and inherits teacher, subject, student
 * and value from Grade.
 */
package org.example.domain.boundaries.educational.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter@Setter
@Entity
public class FinalGrade extends Grade {

	@NotNull@ManyToOne
	Course course;

}
