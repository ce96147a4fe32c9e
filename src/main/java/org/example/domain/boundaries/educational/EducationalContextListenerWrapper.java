/*
 * Lets ServiceLoader find the listener: AutoService writes a BoundedContextListener provider entry
 * naming this subclass, which adds no behaviour of its own.
 */
package org.example.domain.boundaries.educational;

import com.google.auto.service.AutoService;

import io.mateu.mdd.shared.BoundedContextListener;

@AutoService(BoundedContextListener.class)
public class EducationalContextListenerWrapper extends EducationalContextListener implements BoundedContextListener {
}
