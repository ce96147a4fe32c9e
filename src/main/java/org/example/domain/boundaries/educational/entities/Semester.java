/*
 * JPA entity for a named semester belonging to a Course, created through the name constructor. The
 * Jackson identity info lets a serialized graph refer to one semester several times: it is written
 * in full once, then as a generated string id.
 */
package org.example.domain.boundaries.educational.entities;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Version;

import lombok.Getter;
import lombok.Setter;

@Getter@Setter@Entity
@JsonIdentityInfo(generator = ObjectIdGenerators.StringIdGenerator.class, property="@id")
public class Semester {
    @Id
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    private long id = 0;

    /**
     * JPA increments this on each update and rejects writes that carry a stale value.
     */
    @Version
    int __version = 0;


	@ManyToOne
	Course course;
	
	String name;

	public Semester(String name) {
		this.name = name;
	}

	/**
	 * No-arg constructor that JPA needs to build loaded rows. It is protected, so other code
	 * outside the package and subclasses must use the name constructor.
	 */
	protected Semester() {
	}

	protected int get__version() {
		return __version;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof Semester)) return false;
		Semester other = (Semester) o;
		if (!other.canEqual(this)) return false;
		// an unsaved entity is only equal to itself
		if (id == 0) return false;
		return id == other.id;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof Semester;
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}

	@Override
	public String toString() {
		return "" + getName();
	}
}
