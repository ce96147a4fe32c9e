/*
 * JPA entity recording one GradeValue that a Teacher gives a Student in a Subject. FinalGrade and
 * PartialGrade extend it with a course or a semester. The transient classroom field feeds
 * getStudentDataProvider, so the students offered for selection follow whichever classroom is set.
 * Equality uses the same id rule as the other entities here.
 */
package org.example.domain.boundaries.educational.entities;

import com.google.common.collect.Lists;
import com.vaadin.data.provider.DataProvider;
import com.vaadin.data.provider.ListDataProvider;

import io.mateu.mdd.shared.annotations.DependsOn;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Version;
import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter@Setter@Entity
public class Grade {
    @Id
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    private long id = 0;

    @Version
    int __version = 0;


	@ManyToOne
	@NotNull
	private Teacher teacher;

	@ManyToOne
	@NotNull
	private Subject subject;

	// only used to narrow the student choice, never persisted
	private transient Classroom classroom;

	@ManyToOne@NotNull
	private Student student;

	/**
	 * Stored by enum name, so renaming a GradeValue constant breaks existing rows, while
	 * reordering the constants does not.
	 */
	@NotNull
	@Enumerated(EnumType.STRING)
	private GradeValue value;

	@DependsOn("classroom")
	public DataProvider getStudentDataProvider() {
		// With no classroom chosen, the provider is backed by an empty list rather than null.
		return new ListDataProvider((classroom != null)?classroom.students:Lists.newArrayList());
	}

	protected int get__version() {
		return __version;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof Grade)) return false;
		Grade other = (Grade) o;
		if (!other.canEqual(this)) return false;
		// an unsaved entity is only equal to itself
		if (id == 0) return false;
		return id == other.id;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof Grade;
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}

	@Override
	public String toString() {
		return "" + getId();
	}
	
}
