/*
 * JPA entity for an invoice sent to a financial agent: a dated document with a due date that owns
 * its lines, stores a total and a paid flag, and is linked to tags. Identity is the
 * database-generated id, and a version column guards concurrent updates. Equality and hashing keep
 * instances consistent in hash collections before and after the id is assigned.
 */
package org.example.domain.boundaries.financial.entities;

import java.time.LocalDate;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Version;
import javax.validation.constraints.NotNull;

@Entity
public class Invoice {
    
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;

    /**
     * JPA increments this on each update and rejects a write whose version is stale, raising an
     * OptimisticLockException.
     */
    @Version
    int __version;

    @NotNull
    @ManyToOne
    FinancialAgent recipient;

    LocalDate date;

    LocalDate dueDate;

    /**
     * Cascade ALL plus orphanRemoval mean lines are saved and deleted with the invoice, and a line
     * removed from this list is deleted as well.
     */
    @OneToMany(cascade = {CascadeType.ALL}, orphanRemoval = true)
    List<InvoiceLine> lines;

    double total;

    boolean paid;

    /**
     * Inverse side: the join is owned by InvoiceTag.invoices, so a change made only to this list
     * is not written to the database.
     */
    @ManyToMany(mappedBy = "invoices")
    List<InvoiceTag> tags;

    public Invoice() {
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

    public FinancialAgent getRecipient() {
        return recipient;
    }

    public LocalDate getDate() {
        return date;
    }

    public LocalDate getDueDate() {
        return dueDate;
    }

    public List<InvoiceLine> getLines() {
        return lines;
    }

    public double getTotal() {
        return total;
    }

    public boolean isPaid() {
        return paid;
    }

    public List<InvoiceTag> getTags() {
        return tags;
    }

    public void setRecipient(final FinancialAgent recipient) {
        this.recipient = recipient;
    }

    public void setDate(final LocalDate date) {
        this.date = date;
    }

    public void setDueDate(final LocalDate dueDate) {
        this.dueDate = dueDate;
    }

    public void setLines(final List<InvoiceLine> lines) {
        this.lines = lines;
    }

    public void setTotal(final double total) {
        this.total = total;
    }

    public void setPaid(final boolean paid) {
        this.paid = paid;
    }

    public void setTags(final List<InvoiceTag> tags) {
        this.tags = tags;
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
        if (!(o instanceof Invoice)) {
            return false;
        }
        Invoice other = (Invoice) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows
        // canEqual.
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
        return other instanceof Invoice;
    }

    @Override
    public int hashCode() {
        // Depends only on the class, so the hash stays the same when persisting fills in the id;
        // ids 3 and 7 share a bucket, but equals still tells them apart.
        return getClass().hashCode();
    }

    @Override
    public String toString() {
        // Gives, for example, "42" for id 42, and "0" before the invoice is saved.
        return "" + getId();
    }

}
