/*
 * JPA entity for one invoice line holding a description, units, unit price, discount percentage
 * and a stored total. It is identified by a database-generated id and versioned for optimistic
 * locking, with equality based on the saved id.
 */
package org.example.domain.boundaries.financial.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Version;

@Entity
public class InvoiceLine {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;

    /**
     * Version counter that JPA checks on update; a stale value makes the write fail.
     */
    @Version
    int __version;

    String description;

    double units;

    double pricePerUnit;

    double discountPercent;

    /**
     * Written only through setTotal; nothing in this class computes it from units, price and
     * discount, so callers must keep it in step with them.
     */
    double total;

    public InvoiceLine() {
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

    public String getDescription() {
        return description;
    }

    public double getUnits() {
        return units;
    }

    public double getPricePerUnit() {
        return pricePerUnit;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public double getTotal() {
        return total;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setUnits(final double units) {
        this.units = units;
    }

    public void setPricePerUnit(final double pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    public void setDiscountPercent(final double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setTotal(final double total) {
        this.total = total;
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
        if (!(o instanceof InvoiceLine)) {
            return false;
        }
        InvoiceLine other = (InvoiceLine) o;
        // The other side's canEqual must also accept this instance, which keeps the comparison
        // symmetric if a subclass narrows it.
        if (!other.canEqual(this)) {
            return false;
        }
        if (id == 0L) {
            return false;
        }
        if (Long.compare(id, other.id) != 0) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof InvoiceLine;
    }

    @Override
    public int hashCode() {
        // The hash is based on the class, so a line keeps the same hash before and after the
        // insert assigns its id; lookups then rely on equals.
        return getClass().hashCode();
    }

    @Override
    public String toString() {
        // String concatenation turns an unset description into the text "null" rather than
        // throwing.
        return "" + getDescription();
    }

}
