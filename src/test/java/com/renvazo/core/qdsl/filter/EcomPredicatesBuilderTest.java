/*
 * Checks EcomPredicatesBuilder against the FeedJob and Feed entities by reading back the Querydsl
 * tree it builds from a filter expression: its printed form, its operators and the typed constants
 * at its leaves.
 */
package com.renvazo.core.qdsl.filter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.Constant;
import com.querydsl.core.types.Operation;
import com.querydsl.core.types.Ops;
import com.renvazo.core.validation.ValidateException;
import com.renvazo.feed.model.JobStatus;
import com.renvazo.feed.model.entity.Feed;
import com.renvazo.feed.model.entity.FeedJob;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The filters grammar: values read as their field's type, "and" binding tighter than "or", and
 * the clauses that can't be read.
 */
public class EcomPredicatesBuilderTest {

	/**
	 * Unwraps the BooleanBuilder that build returns, so a test works on the root Operation; it
	 * assumes the expression is not blank.
	 */
	private static Operation<?> build(Class<?> entity, String expression) {
		return (Operation<?>) ((BooleanBuilder) new EcomPredicatesBuilder().entity(entity).build(expression))
				.getValue();
	}

	/**
	 * Walks the tree depth-first, arguments in order, so the constants come out in the order their
	 * clauses are written; paths add nothing.
	 */
	private static List<Object> constants(Object expression, List<Object> into) {
		if (expression instanceof Constant) {
			into.add(((Constant<?>) expression).getConstant());
		} else if (expression instanceof Operation) {
			((Operation<?>) expression).getArgs().forEach(arg -> constants(arg, into));
		}
		return into;
	}

	@Test
	public void valuesTakeTheTypeOfTheirField() {
		Operation<?> clauses = build(FeedJob.class,
				"businessId gt 5 and status eq ACTIVE and createdOn ge 2024-01-31T10:00:00 and name ne 'Daily import'");
		assertThat(clauses.toString()).isEqualTo("feedJob.businessId > 5 && feedJob.status = ACTIVE && "
				+ "feedJob.createdOn >= 2024-01-31T10:00 && feedJob.name != Daily import");
		// The 5 comes back as a Long, ACTIVE as the enum constant and the timestamp as a
		// LocalDateTime, each converted to its field's type.
		assertThat(constants(clauses, new ArrayList<>())).containsExactly(5L, JobStatus.ACTIVE,
				LocalDateTime.of(2024, 1, 31, 10, 0), "Daily import");
		assertThat(build(Feed.class, "allowParllelExecution eq true and jobInfo.jobId le j1").toString())
				.isEqualTo("feed.allowParllelExecution = true && feed.jobInfo.jobId <= j1");
	}

	@Test
	public void andBindsTighterThanOr() {
		// Parsed as a or (b and c): the root is OR, the lone EQ on its left and the AND on its
		// right.
		Operation<?> either = build(Feed.class, "name eq a or name eq b and feedId eq c");
		assertThat(either.getOperator()).isEqualTo(Ops.OR);
		assertThat(((Operation<?>) either.getArg(0)).getOperator()).isEqualTo(Ops.EQ);
		assertThat(((Operation<?>) either.getArg(1)).getOperator()).isEqualTo(Ops.AND);
		assertThat(new EcomPredicatesBuilder().entity(Feed.class).build("  ")).isEqualTo(new BooleanBuilder());
	}

	@Test
	public void clausesThatCantBeReadAreRefused() {
		// Each string breaks one rule: a missing value, an unknown operator, field or connective,
		// a trailing connective, a quoted field, or a value its field's type can't read.
		for (String expression : new String[] { "name eq", "name like a", "colour eq red", "jobInfo.colour eq red",
				"name eq a xor name eq b", "name eq a and", "'name' eq a", "businessId gt five",
				"status eq RUNNING", "createdOn lt yesterday", "allowParllelExecution eq yes" }) {
			assertThatThrownBy(() -> new EcomPredicatesBuilder().entity(expression.startsWith("jobInfo")
					|| expression.startsWith("allow") ? Feed.class : FeedJob.class).build(expression))
							.as(expression).isInstanceOf(ValidateException.class)
							.hasFieldOrPropertyWithValue("errorCode", "validation.feed.param.not.allowed.filter");
		}
	}
}
