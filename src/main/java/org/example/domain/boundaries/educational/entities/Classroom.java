/*
 * JPA entity for a classroom with a name, a capacity, a ratio limit, a one-to-one tutor Teacher
 * and its students. Equality goes by generated id. The hash is fixed per class, so an instance
 * stays in the same bucket when persisting assigns its id.
 */
package org.example.domain.boundaries.educational.entities;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Version;

import lombok.Getter;
import lombok.Setter;

@Getter@Setter@Entity
public class Classroom {
    @Id
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    private long id = 0;

    @Version
    int __version = 0;


	String name;
	
	@OneToOne
	Teacher tutor;
	
	int capacity;
	
	Double maximumAllowedRatio;
	
	/**
	 * Inverse side: Student.classroom holds the foreign key, so changing only this list is not
	 * stored.
	 */
	@OneToMany(mappedBy = "classroom")
	List<Student> students;

	protected int get__version() {
		return __version;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof Classroom)) return false;
		Classroom other = (Classroom) o;
		if (!other.canEqual(this)) return false;
		// an unsaved entity is only equal to itself
		if (id == 0) return false;
		return id == other.id;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof Classroom;
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}

	@Override
	public String toString() {
		// The concatenation turns a null name into the text "null" instead of throwing.
		return "" + getName();
	}

}
