/*
 * JPA entity for one line of an order, naming the item and the units and storing a total. The
 * order is fixed at construction and has no setter, and the item must be non-null for validation.
 * Ids come from the database, and a version column guards concurrent edits.
 */
package org.example.domain.boundaries.financial.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Version;
import javax.validation.constraints.NotNull;

@Entity
public class OrderLine {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;

    @Version
    int __version;

    /**
     * Final and assigned only in the constructors; the no-argument one leaves it null.
     */
    @ManyToOne
    final Order order;

    /**
     * Bean Validation reports a violation while the item is null.
     */
    @NotNull
    @ManyToOne
    Item item;

    double units;

    double total;


    public OrderLine(Order order) {
        this.id = 0;
        __version = 0;
        this.order = order;
    }

    // required by JPA
    protected OrderLine() {
        this.id = 0;
        __version = 0;
        order = null;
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

    public Order getOrder() {
        return order;
    }

    public Item getItem() {
        return item;
    }

    public double getUnits() {
        return units;
    }

    public double getTotal() {
        return total;
    }

    public void setItem(final Item item) {
        this.item = item;
    }

    public void setUnits(final double units) {
        this.units = units;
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
        if (!(o instanceof OrderLine)) {
            return false;
        }
        OrderLine other = (OrderLine) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (id == 0L) {
            return false;
        }
        // Two saved lines are equal exactly when their ids match, for example 12 and 12, whatever
        // their order or item.
        if (Long.compare(id, other.id) != 0) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OrderLine;
    }

    @Override
    public int hashCode() {
        // Class-only hash, so a line keeps its bucket when the insert assigns its id.
        return getClass().hashCode();
    }

    @Override
    public String toString() {
        // Shows the id, which is "0" until the line is saved.
        return "" + getId();
    }
}
