/*
 * Adds @AutoService so that a generated service-loader entry for BoundedContextListener lets
 * ServiceLoader find the inherited financial listener.
 */
package org.example.domain.boundaries.financial;

import com.google.auto.service.AutoService;

import io.mateu.mdd.shared.BoundedContextListener;

@AutoService(BoundedContextListener.class)
public class FinancialContextListenerWrapper extends FinancialContextListener implements BoundedContextListener {
}
