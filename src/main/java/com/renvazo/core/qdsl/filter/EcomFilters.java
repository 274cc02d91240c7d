package com.renvazo.core.qdsl.filter;

import com.querydsl.core.types.Ops;
import com.renvazo.core.validation.ValidateException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * The parsed criteria of a filters expression: clauses "<field> <op> <value>" joined by "and" and
 * "or", "and" binding tighter. They are kept as the groups joined by "or", each a list of the
 * clauses joined by "and". A value that holds a space is put in single quotes.
 */
public class EcomFilters {

	public static final String ERROR_PARAM_NOT_ALLOWED_FILTER = "validation.feed.param.not.allowed.filter";

	/**
	 * A quoted value, or a run of characters up to the next space.
	 */
	private static final Pattern TOKEN = Pattern.compile("'([^']*)'|(\\S+)");

	private final List<List<Clause>> groups = new ArrayList<>();

	public List<List<Clause>> getGroups() {
		return groups;
	}

	/**
	 * Reads an expression; a blank one gives no criteria. One that can't be read raises
	 * ValidateException.
	 */
	public static EcomFilters parse(String expression) {
		EcomFilters toRet = new EcomFilters();
		List<String> tokens = new ArrayList<>();
		List<Boolean> quoted = new ArrayList<>();
		Matcher matcher = TOKEN.matcher(expression == null ? "" : expression);
		while (matcher.find()) {
			tokens.add(matcher.group(1) != null ? matcher.group(1) : matcher.group(2));
			// Marks a token as a value, so a quoted 'and' is never taken for a conjunction, field
			// or operator.
			quoted.add(matcher.group(1) != null);
		}
		List<Clause> group = new ArrayList<>();
		int index = 0;
		while (index < tokens.size()) {
			// each clause is three tokens, then a conjunction unless the expression ends there
			if (index + 3 > tokens.size() || quoted.get(index) || quoted.get(index + 1)
					|| Operator.of(tokens.get(index + 1)) == null) {
				throw new ValidateException(ERROR_PARAM_NOT_ALLOWED_FILTER);
			}
			group.add(new Clause(tokens.get(index), Operator.of(tokens.get(index + 1)), tokens.get(index + 2)));
			index += 3;
			if (index < tokens.size()) {
				String conjunction = quoted.get(index) ? "" : tokens.get(index).toLowerCase();
				// Or closes the current group: a eq 1 and b eq 2 or c eq 3 gives [[a, b], [c]].
				if ("or".equals(conjunction)) {
					toRet.groups.add(group);
					group = new ArrayList<>();
				} else if (!"and".equals(conjunction) || index + 1 == tokens.size()) {
					throw new ValidateException(ERROR_PARAM_NOT_ALLOWED_FILTER);
				}
				index++;
			}
		}
		// An empty expression leaves groups empty, and build turns that into a match on every
		// entry.
		if (!group.isEmpty()) {
			toRet.groups.add(group);
		}
		return toRet;
	}

	/**
	 * The types along a field of an entity, dotted for a nested one (jobInfo.jobId), primitives
	 * as their wrappers; a field that the entity lacks raises ValidateException.
	 */
	public static List<Class<?>> fieldTypes(Class<?> entityClass, String field) {
		List<Class<?>> toRet = new ArrayList<>();
		Class<?> type = entityClass;
		// Limit -1 keeps empty parts, so a.b. or a..b fails on the empty name instead of having it
		// dropped.
		for (String name : field.split("\\.", -1)) {
			Field found = ReflectionUtils.findField(type, name);
			if (found == null) {
				throw new ValidateException(ERROR_PARAM_NOT_ALLOWED_FILTER);
			}
			// Each next name is looked up in the type of the field before it.
			type = ClassUtils.resolvePrimitiveIfNecessary(found.getType());
			toRet.add(type);
		}
		return toRet;
	}

	/**
	 * The comparisons a clause may make.
	 */
	public enum Operator {
		EQ(Ops.EQ), NE(Ops.NE), GT(Ops.GT), GE(Ops.GOE), LT(Ops.LT), LE(Ops.LOE);

		private final Ops operation;

		Operator(Ops operation) {
			this.operation = operation;
		}

		/**
		 * The Querydsl operation that makes the comparison.
		 */
		public Ops getOperation() {
			return operation;
		}

		static Operator of(String name) {
			Operator toRet = null;
			for (Operator operator : values()) {
				// Case doesn't matter: eq, EQ and Eq all give EQ.
				if (operator.name().equalsIgnoreCase(name)) {
					toRet = operator;
				}
			}
			return toRet;
		}
	}

	/**
	 * One comparison of a field with a value, the value still as written.
	 */
	public static class Clause {

		private final String field;

		private final Operator operator;

		private final String value;

		public Clause(String field, Operator operator, String value) {
			this.field = field;
			this.operator = operator;
			this.value = value;
		}

		public String getField() {
			return field;
		}

		public Operator getOperator() {
			return operator;
		}

		public String getValue() {
			return value;
		}
	}
}
