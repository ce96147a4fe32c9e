/*
 * Grade subtype bound to a required Semester, with every other field and the equality rule
 * inherited from Grade.
 */
package org.example.domain.boundaries.educational.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter@Setter
@Entity
public class PartialGrade extends Grade {
	
	@NotNull@ManyToOne
	Semester semester;

}
