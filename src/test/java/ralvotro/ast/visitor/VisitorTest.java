/*
 * Checks that each of four visitor classes routes visit to the method for the kind of node,
 * symbol, type or value it is given. Every check spies on a fresh visitor whose real methods run,
 * lets it visit one object, then verifies through Mockito that the matching method was called
 * once. Separate tests cover handing a NodeExtend on to a second visitor and ignoring null.
 */
package ralvotro.ast.visitor;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import ralvotro.ast.BasicType;
import ralvotro.ast.Node;
import ralvotro.ast.NodeExtend;
import ralvotro.ast.NodeID;
import ralvotro.ast.Qualifier;
import ralvotro.ast.Symbol;
import ralvotro.ast.Type;
import ralvotro.ast.Value;
import ralvotro.ast.ValueID;
import ralvotro.ast.factory.CFactory;
import ralvotro.ast.factory.impl.CFactoryImpl;

class VisitorTest {
	private final CFactory f = new CFactoryImpl();
	/**
	 * Operands and a type reused by many checks; only the outer node built around them decides
	 * which method is expected.
	 */
	private final Node a = f.createNodeVariable("a"), b = f.createNodeVariable("b");
	private final Type t = f.createTypeBasic(BasicType.BASIC_INTEGER_LITERAL);

	@Test
	void eachNodeKindReachesItsOwnMethod() {
		// Each line reads as: visit this object, then verify that this method ran once with any
		// argument. any() is evaluated after node(...) has put the mock into verification mode, as
		// Mockito needs.
		node(f.createNodeBloc()).visit_NodeBloc(any());
		node(f.createNodeComment("c")).visit_NodeComment(any());
		node(f.createNodeConstantReal(1.5)).visit_NodeConstant(any());
		node(a).visit_NodeVariable(any());
		node(f.createNodeLabel(3)).visit_NodeLabel(any());
		node(f.createNodeBitwiseAnd(a, b)).visit_NodeBitwiseAnd(any());
		node(f.createNodeBitwiseXor(a, b)).visit_NodeBitwiseXor(any());
		node(f.createNodeBitwiseNot(a)).visit_NodeBitwiseNot(any());
		node(f.createNodeBitwiseOr(a, b)).visit_NodeBitwiseOr(any());
		node(f.createNodeConverter(a, t)).visit_NodeConverter(any());
		node(f.createNodePlus(a)).visit_NodePlus(any());
		node(f.createNodeMinus(a)).visit_NodeMinus(any());
		node(f.createNodeNot(a)).visit_NodeNot(any());
		node(f.createNodePostInc(a)).visit_NodePostPlusPlus(any());
		node(f.createNodePostDec(a)).visit_NodePostMoinsMoins(any());
		node(f.createNodePreInc(a)).visit_NodePrePlusPlus(any());
		node(f.createNodePreDec(a)).visit_NodePreMoinsMoins(any());
		node(f.createNodeSet(a, b)).visit_NodeSet(any());
		node(f.createNodeAdd(a, b)).visit_NodeAdd(any());
		node(f.createNodeAnd(a, b)).visit_NodeAnd(any());
		node(f.createNodeDiv(a, b)).visit_NodeDiv(any());
		// Comparison nodes map to short method names: Equate to Eq, Greater to Gt, GreaterEqual to
		// Ge, and so on.
		node(f.createNodeEquate(a, b)).visit_NodeEq(any());
		node(f.createNodeGreater(a, b)).visit_NodeGt(any());
		node(f.createNodeGreaterEqual(a, b)).visit_NodeGe(any());
		node(f.createNodeLess(a, b)).visit_NodeLt(any());
		node(f.createNodeLessEqual(a, b)).visit_NodeLe(any());
		node(f.createNodeMod(a, b)).visit_NodeMod(any());
		node(f.createNodeMult(a, b)).visit_NodeMult(any());
		node(f.createNodeNotEquate(a, b)).visit_NodeNe(any());
		node(f.createNodeOr(a, b)).visit_NodeOr(any());
		node(f.createNodeShiftRight(a, b)).visit_NodeShiftRight(any());
		node(f.createNodeUnsignedShiftRight(a, b)).visit_NodeUShiftRight(any());
		node(f.createNodeShiftLeft(a, b)).visit_NodeShiftLeft(any());
		node(f.createNodeSub(a, b)).visit_NodeSub(any());
		node(f.createNodeXor(a, b)).visit_NodeXor(any());
		node(f.createNodeTernaryIf(a, b, a)).visit_NodeTernaryIf(any());
		node(f.createNodeInit(a, b)).visit_NodeInit(any());
		node(f.createNodeSelfXor(a, b)).visit_NodeSelfXor(any());
		node(f.createNodeSelfAdd(a, b)).visit_NodeSelfAdd(any());
		node(f.createNodeSelfAnd(a, b)).visit_NodeSelfAnd(any());
		node(f.createNodeSelfDiv(a, b)).visit_NodeSelfDiv(any());
		node(f.createNodeSelfMod(a, b)).visit_NodeSelfMod(any());
		node(f.createNodeSelfMult(a, b)).visit_NodeSelfMult(any());
		node(f.createNodeSelfOr(a, b)).visit_NodeSelfOr(any());
		// The self shift forms reach the abbreviated SL, SR and USR methods.
		node(f.createNodeSelfShiftLeft(a, b)).visit_NodeSelfSL(any());
		node(f.createNodeSelfShiftRight(a, b)).visit_NodeSelfSR(any());
		node(f.createNodeSelfSub(a, b)).visit_NodeSelfSub(any());
		node(f.createNodeSelfUnsignedShiftRight(a, b)).visit_NodeSelfUSR(any());
		node(f.createNodeFieldAccess(a, b)).visit_NodeAccess(any());
		node(f.createNodeArrayAccess(a, b)).visit_NodeArray(any());
		node(f.createNodeReference(a)).visit_NodeRef(any());
		node(f.createNodeAddress(a)).visit_NodeAddress(any());
		// A function call and an alias call both reach visit_NodeCall, so that method receives
		// either shape of children.
		node(f.createNodeFunctionCall(a, b)).visit_NodeCall(any());
		node(f.createNodeAliasCall("alias")).visit_NodeCall(any());
		node(f.createNodeDelete(a)).visit_NodeDelete(any());
		node(f.createNodeNew(t)).visit_NodeNew(any());
		// A sizeof built from a node and one built from a type reach two different methods.
		node(f.createNodeSizeOf(a)).visit_NodeSizeofNode(any());
		node(f.createNodeSizeOf(t)).visit_NodeSizeofType(any());
		node(f.createNodeInstruction_For_Expression(a)).visit_NodeInstForExpr(any());
		// An if whose else branch is passed as null is still dispatched as an if.
		node(f.createNodeIf(a, b, null)).visit_NodeIf(any());
		node(f.createNodeFor(a, b, a, b)).visit_NodeFor(any());
		node(f.createNodeRepeat(a, b)).visit_NodeRepeat(any());
		node(f.createNodeWhile(a, b)).visit_NodeWhile(any());
		node(f.createNodeSwitch(a, b)).visit_NodeSwitch(any());
		node(f.createNodeGoto("end")).visit_NodeGoto(any());
		node(f.createNodeBreak()).visit_NodeBreak(any());
		node(f.createNodeContinue()).visit_NodeContinue(any());
		// The same holds for a return without a value.
		node(f.createNodeReturn(null)).visit_NodeReturn(any());
		node(f.createNodeEnter("main")).visit_NodeEnter(any());
		node(f.createNodeLeave()).visit_NodeLeave(any());
		node(f.createNodeExtend("own")).visit_NodeExtend(any());
		// A bare Node with a mocked NodeID, none of the kinds listed above, is expected to fall
		// through to visit_NodeOther; the check uses that very node rather than any().
		Node other = new Node();
		other.setNodeID(mock(NodeID.class));
		node(other).visit_NodeOther(other);
	}

	@Test
	void anExtendNodeGoesToTheExtendVisitorWhenOneIsSet() {
		// Spied so that visit runs its real dispatch while calls to visit_NodeExtend are still
		// recorded.
		NodeVisitor visitor = mock(NodeVisitor.class, CALLS_REAL_METHODS);
		INodeVisitor extendVisitor = mock(INodeVisitor.class);
		NodeExtend extend = (NodeExtend) f.createNodeExtend("own");
		// Setting the extend visitor before visiting is what diverts the node; the earlier check,
		// which has none, sees the visitor's own visit_NodeExtend called.
		visitor.setExtendVisitor(extendVisitor);

		visitor.visit(extend);

		// The same NodeExtend object is passed on, and the outer visitor's own method is never
		// called.
		verify(extendVisitor).visit_NodeExtend(extend);
		verify(visitor, never()).visit_NodeExtend(any());
	}

	@Test
	void eachSymbolKindReachesItsOwnMethod() {
		Node code = f.createNodeBloc();
		symbol(f.createSymbolKeyword("while", 7)).visit_SymbolKeyword(any());
		symbol(f.createSymbolConstant("MAX", 9)).visit_SymbolConstant(any());
		symbol(f.createSymbolVariable("x")).visit_SymbolVariable(any());
		symbol(f.createSymbolArray("s")).visit_SymbolArray(any());
		symbol(f.createSymbolFunction("main", code)).visit_SymbolFunction(any());
		symbol(f.createSymbolRecord("point", t)).visit_SymbolRecord(any());
		symbol(f.createSymbolVariant("either", t)).visit_SymbolVariant(any());
		symbol(f.createSymbolEnum("color", t)).visit_SymbolEnum(any());
		symbol(f.createSymbolPackage("lib")).visit_SymbolPackage(any());
		symbol(f.createSymbolTable("globals")).visit_SymbolTable(any());
		symbol(f.createSymbolTypeAlias("size_t", t)).visit_SymbolTypeAlias(any());
		symbol(f.createSymbolNodeAlias("alias", code)).visit_SymbolNodeAlias(any());
		symbol(f.createSymbolVista("scope")).visit_SymbolVista(any());
	}

	@Test
	void eachTypeKindReachesItsOwnMethod() {
		type(t).visit_TypeBasic(any());
		type(f.createTypeQualifier(Qualifier.QUALIFIER_CONST_LITERAL)).visit_TypeQualifier(any());
		type(f.createTypeArray(8)).visit_TypeArray(any());
		type(f.createTypeFunction(t)).visit_TypeFunction(any());
		type(f.createTypeRecord("point")).visit_TypeRecord(any());
		type(f.createTypeReference(t)).visit_TypeRef(any());
		type(f.createTypeProduct()).visit_TypeProduct(any());
		// An alias type reaches visit_TypeName.
		type(f.createTypeAlias("size_t")).visit_TypeName(any());
		type(f.createTypeFree()).visit_TypeFree(any());
		type(f.createTypeOK()).visit_TypeOk(any());
		type(f.createTypeError()).visit_TypeError(any());
		type(f.createTypeNotError()).visit_TypeNotError(any());
	}

	@Test
	void eachValueKindReachesItsOwnMethod() {
		// A Value with no id set is expected to reach visit_ValueNone.
		value(new Value()).visit_ValueNone(any());
		// of builds values by id for kinds this test does not make through the factory.
		value(of(ValueID.VALUE_VOID_LITERAL)).visit_ValueVoid(any());
		value(f.createValueBoolean(true)).visit_ValueBoolean(any());
		value(f.createValueByte((byte) 1)).visit_ValueByte(any());
		value(f.createValueCharacter('c')).visit_ValueChar(any());
		value(f.createValueInteger(1)).visit_ValueInteger(any());
		value(f.createValueReal(1.5)).visit_ValueReal(any());
		value(f.createValueString("s")).visit_ValueString(any());
		value(of(ValueID.VALUE_SYMBOL_LITERAL)).visit_ValueSymbol(any());
		value(of(ValueID.VALUE_RECORD_LITERAL)).visit_ValueRecord(any());
		value(of(ValueID.VALUE_ARRAY_LITERAL)).visit_ValueArray(any());
		value(of(ValueID.VALUE_INDEXED_LITERAL)).visit_ValueIndexed(any());
		value(of(ValueID.VALUE_INDIRECT_LITERAL)).visit_ValueIndirect(any());
		value(of(ValueID.VALUE_POINTED_LITERAL)).visit_ValuePointed(any());
	}

	@Test
	void nullIsIgnored() {
		// Real methods run, so it is these visitors' own null handling that is tested.
		NodeVisitor nodes = mock(NodeVisitor.class, CALLS_REAL_METHODS);
		SymbolVisitor symbols = mock(SymbolVisitor.class, CALLS_REAL_METHODS);
		TypeVisitor types = mock(TypeVisitor.class, CALLS_REAL_METHODS);
		ValueVisitor values = mock(ValueVisitor.class, CALLS_REAL_METHODS);

		nodes.visit(null);
		symbols.visit(null);
		types.visit(null);
		values.visit(null);

		// verify counts the visit(null) call itself; verifyNoMoreInteractions then fails if visit
		// went on to call any other method, such as one of the visit_ methods.
		verify(nodes).visit(null);
		verify(symbols).visit(null);
		verify(types).visit(null);
		verify(values).visit(null);
		verifyNoMoreInteractions(nodes, symbols, types, values);
	}

	/**
	 * These four wrappers differ only in the class mocked and in the visit overload called, which
	 * is chosen by the static type of the argument.
	 */
	private static NodeVisitor node(Node node) {
		return visited(NodeVisitor.class, visitor -> visitor.visit(node));
	}

	private static SymbolVisitor symbol(Symbol symbol) {
		return visited(SymbolVisitor.class, visitor -> visitor.visit(symbol));
	}

	private static TypeVisitor type(Type type) {
		return visited(TypeVisitor.class, visitor -> visitor.visit(type));
	}

	private static ValueVisitor value(Value value) {
		return visited(ValueVisitor.class, visitor -> visitor.visit(value));
	}

	/** A visitor of that class, after the visit, ready to verify which of its methods was called. */
	private static <V> V visited(Class<V> kind, Consumer<V> visit) {
		// CALLS_REAL_METHODS runs the visitor's real code, so visit really dispatches and every
		// call it makes is recorded.
		V visitor = mock(kind, CALLS_REAL_METHODS);
		visit.accept(visitor);
		// verify returns the mock in verification mode; the next method call on it checks that
		// this method was called exactly once, Mockito's default.
		return verify(visitor);
	}

	/**
	 * The id is set on a plain Value with no payload, which is enough here because the checks
	 * above expect dispatch to rely on the id alone.
	 */
	private static Value of(ValueID id) {
		Value value = new Value();
		value.setValueID(id);
		return value;
	}
}
