/*
 * Fetches the academic plan repository from the given DDD context, loads every stored plan with
 * findAll, and then visits each plan in turn.
 */
package org.example.domain.boundaries.educational.logic;

import io.mateu.util.ddd.DDDContext;

import java.util.List;

import org.example.domain.boundaries.educational.entities.AcademicPlan;
import org.example.domain.boundaries.educational.entities.AcademicPlanRepository;

public class CourseStarter {

    public void run(DDDContext ctx) throws Throwable {
        AcademicPlanRepository repo = (AcademicPlanRepository) ctx.getRepo(AcademicPlanRepository.class);


        List<AcademicPlan> plans = repo.findAll();

        plans.stream().forEach(p -> {

        });

    }
}
