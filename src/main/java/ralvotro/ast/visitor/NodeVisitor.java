/*
 * Dispatches abstract-syntax nodes to per-kind handler methods by the integer value of each node's
 * ID, leaving the handlers abstract so a subclass supplies the behaviour for each kind. visit
 * performs a single dispatch and does not walk children, so a handler that wants to descend must
 * call visit on the child nodes itself. An optional extension visitor takes over the NodeExtend
 * case and unknown IDs, while every other ID always reaches this object's own handlers. begin, end
 * and the two fallback handlers do nothing by default.
 */
package ralvotro.ast.visitor;

import ralvotro.ast.Node;
import ralvotro.ast.NodeExtend;
import ralvotro.ast.NodeValue;

public abstract class NodeVisitor implements INodeVisitor{

	/**
	 * Null until setExtendVisitor is called; it is read on each dispatch of ID 70 or an unknown
	 * ID, so replacing it mid-traversal affects only later visits.
	 */
	private INodeVisitor extendVisitor;

	/**
	 * Passing null sends ID 70 and unknown IDs back to this class's own visit_NodeExtend and
	 * visit_NodeOther.
	 */
	@Override
	public void setExtendVisitor(INodeVisitor extendVisitor){
		this.extendVisitor = extendVisitor;
	}	

	@Override
	public void visit(Node node) {
		// A null node is skipped silently, so handlers may pass optional children straight to
		// visit without checking them.
		if(node == null)
		return;

		// The ID's integer value, not the node's Java class, picks the handler; the cases that
		// cast to NodeValue or NodeExtend assume the node is of that class, so a plain Node
		// carrying ID 3 throws ClassCastException before visit_NodeConstant runs.
		switch (node.getNodeID().getValue()) {
		case 1:
			visit_NodeBloc(node);
			return;

		case 2:
			visit_NodeComment((NodeValue)node);
			return;

		case 3:
			visit_NodeConstant((NodeValue)node);
			return;

		case 4:
			visit_NodeVariable((NodeValue)node);
			return;

		case 5:
			visit_NodeLabel((NodeValue)node);
			return;


		// The number-to-handler mapping exists only in this switch, so a new node kind needs both
		// a new case here and a new abstract handler.
		case 6:
			visit_NodeBitwiseAnd(node);
			return;
		case 7:
			visit_NodeBitwiseXor(node);
			return;
		case 8:
			visit_NodeBitwiseNot(node);
			return;
		case 9:
			visit_NodeBitwiseOr(node);
			return;

		case 10:
			visit_NodeConverter(node);
			return;
		case 11:
			visit_NodePlus(node);
			return;
		case 12:
			visit_NodeMinus(node);
			return;
		case 13:
			visit_NodeNot(node);
			return;
			
		case 14:
			visit_NodePostPlusPlus(node);
			return;
		case 15:
			visit_NodePostMoinsMoins(node);
			return;
		case 16:
			visit_NodePrePlusPlus(node);
			return;
		case 17:
			visit_NodePreMoinsMoins(node);
			return;

			
		// ID 18 (Set) is kept apart from ID 37 (Init), so plain assignment and initialisation
		// reach different handlers.
		case 18:
			visit_NodeSet(node);
			return;	

		case 19:
			visit_NodeAdd(node);
			return;
		case 20:
			visit_NodeAnd(node);
			return;
		case 21:
			visit_NodeDiv(node);
			return;
		case 22:
			visit_NodeEq(node);
			return;
		case 23:
			visit_NodeGt(node);
			return;
		case 24:
			visit_NodeGe(node);
			return;
		case 25:
			visit_NodeLt(node);
			return;
		case 26:
			visit_NodeLe(node);
			return;
		case 27:
			visit_NodeMod(node);
			return;
		case 28:
			visit_NodeMult(node);
			return;
		case 29:
			visit_NodeNe(node);
			return;
		case 30:
			visit_NodeOr(node);
			return;
		case 31:
			visit_NodeShiftRight(node);
			return;
		case 32:
			visit_NodeUShiftRight(node);
			return;
		case 33:
			visit_NodeShiftLeft(node);
			return;
		case 34:
			visit_NodeSub(node);
			return;
		case 35:
			visit_NodeXor(node);
			return;
			
		case 36:
			visit_NodeTernaryIf(node);
			return;
			
		case 37:
			visit_NodeInit(node);
			return;
		case 38:
			visit_NodeSelfXor(node);
			return;
		case 39:
			visit_NodeSelfAdd(node);
			return;
		case 40:
			visit_NodeSelfAnd(node);
			return;
		case 41:
			visit_NodeSelfDiv(node);
			return;
		case 42:
			visit_NodeSelfMod(node);
			return;
		case 43:
			visit_NodeSelfMult(node);
			return;
		case 44:
			visit_NodeSelfOr(node);
			return;
		// IDs 45 to 48 appear out of numeric order; a switch matches by value, so the order of
		// these labels has no effect.
		case 47:
			visit_NodeSelfSub(node);
			return;
		case 48:
			visit_NodeSelfUSR(node);
			return;
		case 45:
			visit_NodeSelfSL(node);
			return;
		case 46:
			visit_NodeSelfSR(node);
			return;
		case 49:
			visit_NodeAccess(node);
			return;
		case 50:
			visit_NodeArray(node);
			return;
		case 51:
			visit_NodeRef(node);
			return;
		case 52:
			visit_NodeAddress(node);
			return;
		case 53:
			visit_NodeCall(node);
			return;
		case 54:
			visit_NodeDelete(node);
			return;
		case 55:
			visit_NodeNew(node);
			return;
		case 56:
			visit_NodeSizeofNode(node);
			return;
		case 57:
			visit_NodeSizeofType(node);
			return;
		case 58:
			visit_NodeInstForExpr(node);
			return;
		case 59:
			visit_NodeIf(node);
			return;
		case 60:
			visit_NodeFor(node);
			return;
		case 61:
			visit_NodeRepeat(node);
			return;
		case 62:
			visit_NodeWhile(node);
			return;
		case 63:
			visit_NodeSwitch(node);
			return;
		case 64:
			visit_NodeGoto((NodeValue)node);
			return;
		case 65:
			visit_NodeBreak(node);
			return;
		case 66:
			visit_NodeContinue(node);
			return;
		case 67:
			visit_NodeReturn(node);
			return;
		case 68:
			visit_NodeEnter((NodeValue)node);
			return;

		case 69:
			visit_NodeLeave(node);
			return;
		// ID 70 goes to the extension visitor when one is set, otherwise to this object's
		// visit_NodeExtend, never to both.
		case 70:		
			if(extendVisitor!=null)
				extendVisitor.visit_NodeExtend((NodeExtend)node);
			else 
				visit_NodeExtend((NodeExtend)node);
			return;
		// Any ID without a case, for example 0 or 71, is routed the same way to visit_NodeOther,
		// so unknown kinds are ignored by default rather than rejected.
		default:
			if(extendVisitor!=null)
				extendVisitor.visit_NodeOther(node);
			else 
				visit_NodeOther(node);
			return;
		}
	}

	/**
	 * No-op default; a subclass overrides it to handle NodeExtend nodes itself when no extension
	 * visitor is set.
	 */
	@Override
	public void visit_NodeExtend(NodeExtend node) {
		
	}

	@Override
	public void visit_NodeOther(Node node) {
		
	}

	/**
	 * begin and end are never called by visit, so whoever drives the traversal must invoke them
	 * itself.
	 */
	@Override
	public void begin() {
		
	}

	@Override
	public void end() {
		
	}


	/**
	 * Each handler is protected and abstract, so a concrete subclass must implement every one,
	 * with an empty body for kinds it ignores.
	 */
	abstract protected void visit_NodeBloc(Node node);
	abstract protected void visit_NodeComment(NodeValue node);

	abstract protected void visit_NodeConstant(NodeValue node);

	abstract protected void visit_NodeVariable(NodeValue node);

	abstract protected void visit_NodeLabel(NodeValue node);

	abstract protected void visit_NodeBitwiseAnd(Node node);

	abstract protected void visit_NodeBitwiseXor(Node node);

	abstract protected void visit_NodeBitwiseNot(Node node);

	abstract protected void visit_NodeBitwiseOr(Node node);

	abstract protected void visit_NodeConverter(Node node);

	abstract protected void visit_NodePlus(Node node);

	abstract protected void visit_NodeMinus(Node node);

	abstract protected void visit_NodeNot(Node node);
	
	abstract protected void visit_NodePostPlusPlus(Node node);
	abstract protected void visit_NodePostMoinsMoins(Node node);
	abstract protected void visit_NodePrePlusPlus(Node node);
	abstract protected void visit_NodePreMoinsMoins(Node node);

	abstract protected void visit_NodeSet(Node node);

	abstract protected void visit_NodeAdd(Node node);

	abstract protected void visit_NodeAnd(Node node);

	abstract protected void visit_NodeDiv(Node node);

	abstract protected void visit_NodeEq(Node node);

	abstract protected void visit_NodeGt(Node node);

	abstract protected void visit_NodeGe(Node node);

	abstract protected void visit_NodeLt(Node node);

	abstract protected void visit_NodeLe(Node node);

	abstract protected void visit_NodeMod(Node node);

	abstract protected void visit_NodeMult(Node node);

	abstract protected void visit_NodeNe(Node node);

	abstract protected void visit_NodeOr(Node node);

	abstract protected void visit_NodeShiftRight(Node node);

	abstract protected void visit_NodeUShiftRight(Node node);

	abstract protected void visit_NodeShiftLeft(Node node);

	abstract protected void visit_NodeSub(Node node);

	abstract protected void visit_NodeXor(Node node);
	
	abstract protected void visit_NodeTernaryIf(Node node);
	
	/*
	 * INITIALISATION DES VARIABLES
	 */

	abstract protected void visit_NodeInit(Node node);

	/*
	 * AFFECTATION COMPOSE
	 */

	abstract protected void visit_NodeSelfXor(Node node);

	abstract protected void visit_NodeSelfAdd(Node node);

	abstract protected void visit_NodeSelfAnd(Node node);

	abstract protected void visit_NodeSelfDiv(Node node);

	abstract protected void visit_NodeSelfMult(Node node);

	abstract protected void visit_NodeSelfMod(Node node);

	abstract protected void visit_NodeSelfOr(Node node);

	abstract protected void visit_NodeSelfSL(Node node);

	abstract protected void visit_NodeSelfSR(Node node);

	abstract protected void visit_NodeSelfSub(Node node);

	abstract protected void visit_NodeSelfUSR(Node node);
	/*
	 * REFERENCES
	 */

	abstract protected void visit_NodeAccess(Node node);

	abstract protected void visit_NodeArray(Node node);

	abstract protected void visit_NodeRef(Node node);

	abstract protected void visit_NodeAddress(Node node);

	abstract protected void visit_NodeCall(Node node);

	abstract protected void visit_NodeDelete(Node node);

	abstract protected void visit_NodeNew(Node node);

	/**
	 * sizeof has two handlers, reached by IDs 56 and 57, named for a node or a type operand.
	 */
	abstract protected void visit_NodeSizeofNode(Node node);

	abstract protected void visit_NodeSizeofType(Node node);

	/*
	 * INSTRUCTIONS
	 */
	abstract protected void visit_NodeInstForExpr(Node node);

	abstract protected void visit_NodeIf(Node node);

	abstract protected void visit_NodeFor(Node node);

	abstract protected void visit_NodeRepeat(Node node);

	abstract protected void visit_NodeWhile(Node node);

	abstract protected void visit_NodeSwitch(Node node);

	/**
	 * Goto receives a NodeValue, matching the cast in visit, while break, continue and return
	 * receive plain Node.
	 */
	abstract protected void visit_NodeGoto(NodeValue node);

	abstract protected void visit_NodeBreak(Node node);

	abstract protected void visit_NodeContinue(Node node);

	abstract protected void visit_NodeReturn(Node node);

	/*
	 * ENTER & LEAVE
	 */

	abstract protected void visit_NodeEnter(NodeValue node);

	/**
	 * Leave takes a plain Node whereas Enter receives a NodeValue, matching the casts for IDs 68
	 * and 69 in visit.
	 */
	abstract protected void visit_NodeLeave(Node node);
	
}
