/*
 * JPA entity for a named tag attached to many invoices, with a database-generated id and a version
 * column. Equality follows the saved id, and toString shows the name.
 */
package org.example.domain.boundaries.financial.entities;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.Version;

@Entity
public class InvoiceTag {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;

    @Version
    int __version;

    String name;

    /**
     * Owning side of the many-to-many with Invoice.tags, so adding or removing invoices here is
     * what gets stored in the join table.
     */
    @ManyToMany
    List<Invoice> invoices;

    public InvoiceTag() {
        id = 0;
        __version = 0;
    }

    protected int get__version() {
        return __version;
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public List<Invoice> getInvoices() {
        return invoices;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setInvoices(final List<Invoice> invoices) {
        this.invoices = invoices;
    }

    public void set__version(final int __version) {
        this.__version = __version;
    }

    // unsaved entities (id 0) are never equal to another instance
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InvoiceTag)) {
            return false;
        }
        InvoiceTag other = (InvoiceTag) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // A new tag with id 0 equals only itself, through the identity check above.
        if (id == 0L) {
            return false;
        }
        if (Long.compare(id, other.id) != 0) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof InvoiceTag;
    }

    @Override
    public int hashCode() {
        // Same value for every tag, so the hash survives id assignment on insert and lookups fall
        // through to equals.
        return getClass().hashCode();
    }

    @Override
    public String toString() {
        // Unset names print as "null".
        return "" + getName();
    }

}
