/*
 * Integration tests that persist educational and financial records in real JPAHelper transactions
 * and read them back in a later transaction. Each read uses a new EntityManager, so values come
 * from the database and not from the first context's cache. Together they cover relation mapping,
 * bean validation at persist, how invoice lines follow their invoice, optimistic locking on the
 * version field, and the equals and hashCode rule that unsaved records equal only themselves while
 * saved ones are equal by id.
 */
package org.example.domain.boundaries;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vaadin.data.provider.ListDataProvider;

import io.mateu.util.persistence.JPAHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.OptimisticLockException;
import javax.validation.ConstraintViolationException;

import org.example.domain.boundaries.educational.entities.Classroom;
import org.example.domain.boundaries.educational.entities.Course;
import org.example.domain.boundaries.educational.entities.FinalGrade;
import org.example.domain.boundaries.educational.entities.Grade;
import org.example.domain.boundaries.educational.entities.GradeValue;
import org.example.domain.boundaries.educational.entities.PartialGrade;
import org.example.domain.boundaries.educational.entities.Semester;
import org.example.domain.boundaries.educational.entities.Student;
import org.example.domain.boundaries.educational.entities.Subject;
import org.example.domain.boundaries.educational.entities.Teacher;
import org.example.domain.boundaries.financial.entities.FinancialAgent;
import org.example.domain.boundaries.financial.entities.Invoice;
import org.example.domain.boundaries.financial.entities.InvoiceLine;
import org.example.domain.boundaries.financial.entities.InvoiceTag;
import org.example.domain.boundaries.financial.entities.Item;
import org.example.domain.boundaries.financial.entities.Order;
import org.example.domain.boundaries.financial.entities.OrderLine;
import org.junit.jupiter.api.Test;

class RecordsTest {

    /**
     * Builds a small graph: a teacher tutors a classroom, a student sits in it, a semester belongs
     * to a course, and there is one grade of each kind. All eight records are persisted in one
     * transaction, listed so that each comes after the records it refers to.
     */
    @Test
    void educationalRecordsAreSavedAndReadBack() throws Throwable {
        Teacher teacher = new Teacher();
        teacher.setTitle("Dr");
        teacher.setOfficeDays(new boolean[]{true, false, true, false, true, false, false});
        Classroom classroom = new Classroom();
        classroom.setName("1A");
        classroom.setTutor(teacher);
        Student student = new Student();
        student.setClassroom(classroom);
        Course course = new Course();
        Semester semester = new Semester("autumn");
        semester.setCourse(course);
        Subject subject = new Subject();
        FinalGrade finalGrade = grade(new FinalGrade(), teacher, subject, student);
        finalGrade.setCourse(course);
        PartialGrade partialGrade = grade(new PartialGrade(), teacher, subject, student);
        partialGrade.setSemester(semester);
        JPAHelper.transact(em -> Stream.of(teacher, classroom, student, course, semester, subject, finalGrade, partialGrade)
                .forEach(em::persist));
        JPAHelper.transact(em -> {
            // Only classroom.setTutor was called, never the teacher's tutorOf, so assertSame shows
            // that the reverse link is loaded from the mapping and resolves to the same managed
            // instance.
            Classroom read = em.find(Classroom.class, classroom.getId());
            assertEquals("1A", read.getName());
            assertEquals("Dr", read.getTutor().getTitle());
            assertArrayEquals(teacher.getOfficeDays(), read.getTutor().getOfficeDays());
            assertSame(read, read.getTutor().getTutorOf());
            // The students list is filled only from each student's classroom reference.
            assertEquals(List.of(student), read.getStudents());
            FinalGrade readFinal = em.find(FinalGrade.class, finalGrade.getId());
            // The read records are other instances than the originals, so these comparisons rely
            // on the entities' equals.
            assertEquals(List.of(teacher, subject, student, GradeValue.A, course),
                    List.of(readFinal.getTeacher(), readFinal.getSubject(), readFinal.getStudent(), readFinal.getValue(), readFinal.getCourse()));
            assertEquals(course, em.find(PartialGrade.class, partialGrade.getId()).getSemester().getCourse());
            // A FinalGrade's row is found in the quoted Grade table, and its value reads as the
            // text A, so the enum is stored by name and not by position.
            assertEquals("A", em.createNativeQuery("select \"value\" from \"Grade\" where \"id\" = ?")
                    .setParameter(1, finalGrade.getId()).getSingleResult());
        });
    }

    /**
     * Sets the four fields both grade kinds share. It is generic so the caller gets the subtype
     * back and can set the course or the semester.
     */
    private static <G extends Grade> G grade(G grade, Teacher teacher, Subject subject, Student student) {
        grade.setTeacher(teacher);
        grade.setSubject(subject);
        grade.setStudent(student);
        grade.setValue(GradeValue.A);
        return grade;
    }

    /**
     * Each set holds the property paths that failed validation. An empty FinalGrade fails five,
     * and a PartialGrade fails the same with semester in place of course. An empty invoice fails
     * only on its recipient. A line given its order in the constructor fails only on its item.
     */
    @Test
    void requiredFieldsAreEnforcedAtSave() {
        assertEquals(Set.of("teacher", "subject", "student", "value", "course"), violationsSaving(new FinalGrade()));
        assertEquals(Set.of("teacher", "subject", "student", "value", "semester"), violationsSaving(new PartialGrade()));
        assertEquals(Set.of("recipient"), violationsSaving(new Invoice()));
        Order order = new Order();
        assertEquals(Set.of("item"), violationsSaving(order, new OrderLine(order)));
    }

    /**
     * Persist raises ConstraintViolationException, and JPAHelper rethrows it. The paths are
     * gathered into a set, so their order does not matter, and every violation of one record must
     * be reported together.
     */
    private static Set<String> violationsSaving(Object... records) {
        ConstraintViolationException refused = assertThrows(ConstraintViolationException.class,
                () -> JPAHelper.transact(em -> Stream.of(records).forEach(em::persist)));
        return refused.getConstraintViolations().stream().map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet());
    }

    /**
     * The grade itself is never saved. Before a classroom is chosen, its student provider is an
     * empty ListDataProvider.
     */
    @Test
    void gradeFormOffersTheChosenClassroomsStudents() throws Throwable {
        Classroom classroom = new Classroom();
        List<Student> students = List.of(new Student(), new Student());
        students.forEach(s -> s.setClassroom(classroom));
        JPAHelper.transact(em -> {
            em.persist(classroom);
            students.forEach(em::persist);
        });
        Grade grade = new Grade();
        assertTrue(((ListDataProvider<?>) grade.getStudentDataProvider()).getItems().isEmpty());
        // This runs inside the transaction, where the EntityManager that loaded the classroom is
        // still open. The loaded students are other instances than the saved ones, so the set
        // comparison relies on Student's equality by id.
        JPAHelper.transact(em -> {
            grade.setClassroom(em.find(Classroom.class, classroom.getId()));
            assertEquals(Set.copyOf(students), Set.copyOf(((ListDataProvider<?>) grade.getStudentDataProvider()).getItems()));
        });
    }

    @Test
    void invoiceOwnsItsLinesAndIsTaggedFromTheTagsSide() throws Throwable {
        Invoice invoice = new Invoice();
        invoice.setRecipient(new FinancialAgent());
        List<InvoiceLine> lines = List.of(new InvoiceLine(), new InvoiceLine());
        invoice.setLines(new ArrayList<>(lines));
        InvoiceTag tag = new InvoiceTag();
        tag.setInvoices(List.of(invoice));
        // The lines are never persisted directly; they reach the database only through the
        // invoice. The tag is persisted after the invoice it links to.
        JPAHelper.transact(em -> Stream.of(invoice.getRecipient(), invoice, tag).forEach(em::persist));
        JPAHelper.transact(em -> {
            Invoice read = em.find(Invoice.class, invoice.getId());
            // Only the tag side was set, yet the invoice reads the link back. The lines return in
            // their original order and are matched to the originals by id.
            assertEquals(List.of(tag), read.getTags());
            assertEquals(lines, read.getLines());
            // The line is removed only from the managed collection, with no em.remove, and the
            // next transaction finds it gone.
            read.getLines().remove(0);
        });
        JPAHelper.transact(em -> {
            assertNull(em.find(InvoiceLine.class, lines.get(0).getId()));
            // The tag's list is cleared first because the tag side holds the link to the invoice
            // that is about to be removed.
            em.find(InvoiceTag.class, tag.getId()).getInvoices().clear();
            em.remove(em.find(Invoice.class, invoice.getId()));
        });
        // The remaining line disappears along with its invoice.
        JPAHelper.transact(em -> assertNull(em.find(InvoiceLine.class, lines.get(1).getId())));
    }

    @Test
    void orderLineStaysWithItsOrder() throws Throwable {
        Order order = new Order();
        OrderLine line = new OrderLine(order);
        line.setItem(new Item());
        JPAHelper.transact(em -> Stream.of(order, line.getItem(), line).forEach(em::persist));
        // The order is read back through the line and compared to the original by id.
        JPAHelper.transact(em -> assertEquals(order, em.find(OrderLine.class, line.getId()).getOrder()));
    }

    /**
     * The second transaction loads its own copy and commits a change, which moves the stored
     * version past the one the detached tag still holds. Merging that detached tag must then be
     * refused with OptimisticLockException.
     */
    @Test
    void aWriteCarryingAStaleVersionIsRefused() throws Throwable {
        InvoiceTag tag = new InvoiceTag();
        JPAHelper.transact(em -> em.persist(tag));
        JPAHelper.transact(em -> em.find(InvoiceTag.class, tag.getId()).setName("paid"));
        tag.setName("stale");
        assertThrows(OptimisticLockException.class, () -> JPAHelper.transact(em -> em.merge(tag)));
    }

    /**
     * Covers seven kinds, two of which need constructor arguments.
     */
    @Test
    void unsavedEntitiesEqualOnlyThemselvesAndSavedOnesAreEqualById() throws Exception {
        List<Supplier<Object>> entities = List.of(Classroom::new, Grade::new, () -> new Semester("s"), Invoice::new,
                InvoiceLine::new, InvoiceTag::new, () -> new OrderLine(null));
        for (Supplier<Object> entity : entities) {
            // Worked case: new records start with id 0, so a equals itself but not b. After
            // setting both ids to 7, a equals b, and a's hash has not changed. After setting b to
            // 8, they differ because 7 is not 8.
            Object a = entity.get(), b = entity.get();
            int hash = a.hashCode();
            assertEquals(a, a);
            assertNotEquals(a, b);
            // setId(long) is looked up by reflection so that one loop can cover every kind.
            for (Object saved : List.of(a, b)) saved.getClass().getMethod("setId", long.class).invoke(saved, 7L);
            assertEquals(a, b);
            assertEquals(hash, a.hashCode());
            b.getClass().getMethod("setId", long.class).invoke(b, 8L);
            assertNotEquals(a, b);
        }
    }
}
