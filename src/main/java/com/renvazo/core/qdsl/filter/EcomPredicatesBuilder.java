/*
 * Turns filter criteria into one Querydsl predicate for an entity; entity() and criteria() must be
 * set before build(), and build(String) parses and builds in one call. Each clause becomes a path
 * from a root named after the entity, walked through the field types that EcomFilters.fieldTypes
 * resolves. That path is compared with the clause value converted to the last field's type. The
 * builder keeps its settings between calls.
 */
package com.renvazo.core.qdsl.filter;

import com.querydsl.core.BooleanBuilder;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.Expressions;
import com.renvazo.core.qdsl.filter.EcomFilters.Clause;
import com.renvazo.core.validation.ValidateException;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.NumberUtils;
import org.springframework.util.StringUtils;

/**
 * Builds a Querydsl predicate over an entity's fields from filter criteria: each value is read as
 * the type of its field (text, numbers, booleans, enums, ISO date-times), and a field that the
 * entity lacks, or a value that its type can't take, raises ValidateException.
 */
public class EcomPredicatesBuilder {

	private static final Logger LOGGER = LoggerFactory.getLogger(EcomPredicatesBuilder.class);

	private Class<?> entityClass;

	private EcomFilters filters;

	public EcomPredicatesBuilder entity(Class<?> entityClass) {
		this.entityClass = entityClass;
		return this;
	}

	public EcomPredicatesBuilder criteria(EcomFilters filters) {
		this.filters = filters;
		return this;
	}

	/**
	 * The groups joined by "or", the clauses of a group by "and"; no criteria match every entry.
	 */
	public Predicate build() {
		LOGGER.debug("### {} {} ###", "build", "Entered");
		// For an entity class Order the root path is named "order".
		Path<?> root = Expressions.path(entityClass, StringUtils.uncapitalize(entityClass.getSimpleName()));
		List<Predicate> groups = new ArrayList<>();
		for (List<Clause> group : filters.getGroups()) {
			List<Predicate> clauses = new ArrayList<>();
			group.forEach(clause -> clauses.add(toPredicate(root, clause)));
			// A group is the conjunction of its clauses, e.g. "a EQ 1 and b GT 2" gives a = 1 && b
			// > 2.
			groups.add(ExpressionUtils.allOf(clauses));
		}
		// With no groups, anyOf gives null and the BooleanBuilder stays empty, which adds no
		// restriction to a query.
		Predicate toRet = new BooleanBuilder(ExpressionUtils.anyOf(groups));
		LOGGER.debug("### {} {} ###", "build", "Exit");
		return toRet;
	}

	public Predicate build(String expression) {
		return criteria(EcomFilters.parse(expression)).build();
	}

	private Predicate toPredicate(Path<?> root, Clause clause) {
		// The -1 limit keeps a trailing empty name, so "jobInfo." fails in fieldTypes instead of
		// being read as jobInfo.
		String[] names = clause.getField().split("\\.", -1);
		List<Class<?>> types = EcomFilters.fieldTypes(entityClass, clause.getField());
		Path<?> path = root;
		for (int index = 0; index < names.length; index++) {
			// Each step nests a typed path under the previous one, so jobInfo.jobId becomes
			// root.jobInfo.jobId with jobId's type.
			path = Expressions.path(types.get(index), path, names[index]);
		}
		// The value is converted to the last segment's type; primitives arrive as wrappers, so an
		// int field takes an Integer.
		return Expressions.predicate(clause.getOperator().getOperation(), path,
				Expressions.constant(toValue(path.getType(), clause.getValue())));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object toValue(Class<?> type, String value) {
		// Types not handled below, such as String, keep the raw text.
		Object toRet = value;
		try {
			if (Number.class.isAssignableFrom(type)) {
				// Text such as "12x", or a value out of range such as "300" for a Byte field,
				// raises NumberFormatException, an IllegalArgumentException.
				toRet = NumberUtils.parseNumber(value, (Class<Number>) type);
			} else if (Boolean.class == type) {
				// Boolean.valueOf would read any other text as false, so only true or false, in
				// any case, is accepted.
				if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
					throw new IllegalArgumentException(value);
				}
				toRet = Boolean.valueOf(value);
			} else if (type.isEnum()) {
				// The value must match the enum constant's name exactly, case included.
				toRet = Enum.valueOf((Class<Enum>) type, value);
			} else if (LocalDateTime.class == type) {
				// Expects the ISO local date-time form, date and time joined by T.
				// DateTimeParseException is not an IllegalArgumentException, hence its own catch.
				toRet = LocalDateTime.parse(value);
			}
		} catch (IllegalArgumentException | DateTimeParseException exception) {
			// Every conversion failure becomes the same filter error, and the cause is dropped.
			throw new ValidateException(EcomFilters.ERROR_PARAM_NOT_ALLOWED_FILTER);
		}
		return toRet;
	}
}
