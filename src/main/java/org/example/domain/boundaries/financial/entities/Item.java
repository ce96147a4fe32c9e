package org.example.domain.boundaries.financial.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Version;

/**
 * No getters or setters are generated here, unlike the educational entities.
 */
@Entity
public class Item {
    /**
     * 0 until the insert assigns it; equals treats 0 as unsaved.
     */
    @Id
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    private long id = 0;

    /**
     * A write from a stale copy is refused.
     */
    @Version
    int __version = 0;

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof Item)) return false;
		// an unsaved entity is only equal to itself
		return id != 0 && id == ((Item) o).id;
	}

	@Override
	public int hashCode() {
		// constant per class, so it stays stable when the generated id is assigned on save
		return getClass().hashCode();
	}
}
