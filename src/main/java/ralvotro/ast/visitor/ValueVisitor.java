/*
 * Routes a Value to one of fifteen abstract handlers using the integer from its value ID; a
 * subclass implements every handler and callers only use visit.
 */
package ralvotro.ast.visitor;

import ralvotro.ast.Value;

public abstract class ValueVisitor {

	public void visit(Value v) {
		// A null value is ignored here, so visit never passes null to a handler.
		if (v==null) return;
		// dispatch on the numeric value ID
		switch(v.getValueID().getValue()) {
		// IDs 0 to 13 each map to exactly one handler; for example, ID 5 goes to
		// visit_ValueInteger.
		case 0: visit_ValueNone(v); break;
		case 1: visit_ValueVoid(v); break;
		case 2: visit_ValueBoolean(v); break;
		case 3: visit_ValueByte(v); break;
		case 4: visit_ValueChar(v); break;
		case 5: visit_ValueInteger(v); break;
		case 6: visit_ValueReal(v); break;
		case 7: visit_ValueString(v); break;
		case 8: visit_ValueSymbol(v); break;
		case 9: visit_ValueRecord(v); break;
		case 10: visit_ValueArray(v); break;
		case 11: visit_ValueIndexed(v); break;
		case 12: visit_ValueIndirect(v); break;
		case 13: visit_ValuePointed(v); break;
		// Any ID outside 0 to 13, such as 14 or a negative number, goes to visit_ValueOther
		// instead of failing.
		default:
			visit_ValueOther(v);
		}
	}

	protected abstract void visit_ValueArray(Value v);

	protected abstract void visit_ValueBoolean(Value v);

	protected abstract void visit_ValueByte(Value v);

	protected abstract void visit_ValueChar(Value v);

	protected abstract void visit_ValueIndexed(Value v);

	protected abstract void visit_ValueIndirect(Value v);

	protected abstract void visit_ValuePointed(Value v);

	protected abstract void visit_ValueInteger(Value v);
	
	protected abstract void visit_ValueNone(Value v);

	protected abstract void visit_ValueReal(Value v);

	protected abstract void visit_ValueRecord(Value v);

	protected abstract void visit_ValueString(Value v);

	protected abstract void visit_ValueSymbol(Value v);

	protected abstract void visit_ValueVoid(Value v);

	protected abstract void visit_ValueOther(Value v);
}
