/*
 * Checks the two bounded contexts as a host sees them: discovery through ServiceLoader, the
 * lifecycle calls, the commands each offers, and the transactions their event consumers open when
 * EventBus publishes. Mockito static mocks wrap JPAHelper and still call the real methods, so the
 * database work happens while calls are counted or recorded. EventBus registrations are static and
 * pile up across tests in the same JVM, so the tests measure a change from a before-count rather
 * than an absolute number.
 */
package org.example.domain.boundaries;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mockStatic;

import io.mateu.mdd.shared.BoundedContextListener;
import io.mateu.mdd.shared.Command;
import io.mateu.util.eventBus.EventBus;
import io.mateu.util.persistence.JPAHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.example.domain.boundaries.educational.EducationalContextListener;
import org.example.domain.boundaries.educational.EducationalContextListenerWrapper;
import org.example.domain.boundaries.educational.entities.AcademicPlan;
import org.example.domain.boundaries.educational.entities.AcademicPlanRepositoryImpl;
import org.example.domain.boundaries.educational.logic.StartCourseCommand;
import org.example.domain.boundaries.financial.FinancialContextListener;
import org.example.domain.boundaries.financial.FinancialContextListenerWrapper;
import org.example.domain.boundaries.financial.logic.InvoiceCreatedEventConsumer;
import org.example.domain.boundaries.financial.logic.QuarterEndedEventConsumer;
import org.example.domain.events.InvoiceCreatedEvent;
import org.example.domain.events.QuarterEndedEvent;
import org.example.domain.events.QuarterStartedEvent;
import org.example.domain.events.StudentGradedEvent;
import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

class ContextsTest {

    /**
     * The classes are compared as a set, so discovery order does not matter, but a missing or
     * third provider fails. The lifecycle calls then follow the same order as Host, and the test
     * passes only if none of them throws.
     */
    @Test
    void hostFindsAndStartsBothContexts() {
        List<BoundedContextListener> contexts = new ArrayList<>();
        ServiceLoader.load(BoundedContextListener.class).forEach(contexts::add);
        assertEquals(Set.of(EducationalContextListenerWrapper.class, FinancialContextListenerWrapper.class),
                contexts.stream().map(Object::getClass).collect(Collectors.toSet()));
        contexts.forEach(context -> {
            context.init();
            context.contextInitialized();
            context.registerEventConsumers();
            context.contextDestroyed();
        });
    }

    /**
     * The first call's list is cleared, yet a second call still returns one element, so each call
     * builds its own list. The financial context returns null rather than an empty list, which is
     * why Host checks for null.
     */
    @Test
    void educationalContextOffersANewMutableListOfCommandsOnEachCallAndFinancialNone() {
        EducationalContextListener educational = new EducationalContextListener();
        List<Command> commands = educational.getCommands();
        assertInstanceOf(StartCourseCommand.class, commands.get(0));
        commands.clear();
        assertEquals(1, educational.getCommands().size());
        assertNull(new FinancialContextListener().getCommands());
    }

    @Test
    void startCourseListsTheSavedAcademicPlansInATransaction() throws Throwable {
        // The plans are saved and committed in their own transaction first, so the command's
        // separate transaction can see them.
        List<AcademicPlan> saved = new ArrayList<>();
        JPAHelper.transact(em -> {
            AcademicPlanRepositoryImpl repo = new AcademicPlanRepositoryImpl(em);
            saved.add(repo.save(new AcademicPlan()));
            saved.add(repo.save(new AcademicPlan()));
        });
        List<Object> listed = new ArrayList<>();
        // Every static JPAHelper call goes to the real method; for findAll the returned list is
        // also copied into listed, which records what the command read.
        try (MockedStatic<JPAHelper> helper = mockStatic(JPAHelper.class, call -> {
            Object result = call.callRealMethod();
            if (call.getMethod().getName().equals("findAll")) listed.addAll((List<?>) result);
            return result;
        })) {
            new EducationalContextListener().getCommands().get(0).run();
            // verify with no mode expects exactly one transact call during the command.
            helper.verify(() -> JPAHelper.transact(any()));
        }
        // containsAll rather than equals, since other tests may have left more plans. The listed
        // plans come from another EntityManager and are other instances, so the match relies on
        // AcademicPlan's equality by a non-zero id.
        assertTrue(listed.containsAll(saved));
    }

    /**
     * For each event, a publish is counted before and after running its registration. One
     * registration must add exactly one transaction per publish. A consumer already registered by
     * an earlier test only raises the before-count, so the difference still isolates this
     * registration.
     */
    @Test
    void publishingAnEventRunsTheTransactionOfEachRegisteredConsumerOnce() {
        Map<Object, Runnable> registrations = Map.of(
                new StudentGradedEvent(), () -> new EducationalContextListener().registerEventConsumers(),
                new QuarterStartedEvent(), () -> new FinancialContextListener().registerEventConsumers(),
                new InvoiceCreatedEvent(), () -> EventBus.register(new InvoiceCreatedEventConsumer()),
                new QuarterEndedEvent(), () -> EventBus.register(new QuarterEndedEventConsumer()));
        registrations.forEach((event, register) -> {
            int before = transactionsOn(event);
            register.run();
            assertEquals(before + 1, transactionsOn(event), event.getClass().getSimpleName());
        });
    }

    /**
     * Publishes the event while counting transact calls and still running them for real. The
     * EventBus stub calls each consumer's accept directly inside publish, so the count is complete
     * when publish returns.
     */
    private static int transactionsOn(Object event) {
        AtomicInteger transactions = new AtomicInteger();
        try (MockedStatic<JPAHelper> helper = mockStatic(JPAHelper.class, call -> {
            if (call.getMethod().getName().equals("transact")) transactions.incrementAndGet();
            return call.callRealMethod();
        })) {
            EventBus.publish(event);
        }
        return transactions.get();
    }

    /**
     * Registers the financial consumers, then makes every JPAHelper static call throw. Publishing
     * must still return normally, and the exception's message must show up on the captured
     * standard error stream.
     */
    @Test
    void aFailingConsumerTransactionIsPrintedNotThrownToThePublisher() {
        new FinancialContextListener().registerEventConsumers();
        // The original stream is kept so the finally block can restore it, even if an assertion
        // fails.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on so the printed text reaches the buffer before it is read.
        System.setErr(new PrintStream(printed, true));
        try (MockedStatic<JPAHelper> helper = mockStatic(JPAHelper.class, call -> {
            throw new IllegalStateException("database down");
        })) {
            assertDoesNotThrow(() -> EventBus.publish(new QuarterStartedEvent()));
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("database down"));
    }
}
