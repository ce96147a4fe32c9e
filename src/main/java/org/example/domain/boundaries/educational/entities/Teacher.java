/*
 * Person entity extended with a title, office-day flags and the Classroom it tutors.
 */
package org.example.domain.boundaries.educational.entities;

import io.mateu.mdd.shared.annotations.WeekDays;

import javax.persistence.Entity;
import javax.persistence.OneToOne;

import lombok.Getter;
import lombok.Setter;

import org.example.domain.boundaries.common.entities.Person;

@Getter@Setter
@Entity
public class Teacher extends Person {

	String title;

	/**
	 * Inverse side: Classroom.tutor owns the link, so setting only this field is not stored.
	 */
	@OneToOne(mappedBy = "tutor")
	Classroom tutorOf;

	@WeekDays
	boolean[] officeDays;
}
