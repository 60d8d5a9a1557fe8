/*
 * Declares the signatures an implementation must provide to build each part of the program model:
 * abstract-syntax nodes, types, symbols and symbol tables, and literal values. Node builders take
 * already-built child nodes, so a tree is assembled bottom-up with children created before their
 * parent. Symbol-table builders return SymbolMap and SymbolVista objects, the same types that
 * Helper searches. The interface holds no behaviour of its own.
 */
package ralvotro.ast.factory;

import ralvotro.ast.BasicType;
import ralvotro.ast.Length;
import ralvotro.ast.Node;
import ralvotro.ast.Qualifier;
import ralvotro.ast.Signing;
import ralvotro.ast.Symbol;
import ralvotro.ast.SymbolFunction;
import ralvotro.ast.SymbolMap;
import ralvotro.ast.SymbolVista;
import ralvotro.ast.Type;
import ralvotro.ast.Value;

public interface CFactory {
	/** Construction des noeuds de l'arbre abstrait */
	public abstract Node createNodeBloc();
	public abstract Node createNodeComment(String value);

	/**
	 * Each constant builder takes the Java primitive of its literal kind; the integer one takes
	 * int while createValueInteger takes long, so 3000000000 fits a Value but cannot be passed
	 * here.
	 */
	public abstract Node createNodeConstantBoolean(boolean value);
	public abstract Node createNodeConstantByte(byte value);
	public abstract Node createNodeConstantCharacter(char value);
	public abstract Node createNodeConstantInteger(int value);
	public abstract Node createNodeConstantReal(double value);
	public abstract Node createNodeConstantString(String value);
	public abstract Node createNodeVariable(String value);
	public abstract Node createNodeLabel(String name);
	public abstract Node createNodeLabel(long label);

	/**
	 * Unary builders take one operand; the binary ones that follow take the left operand as lnode
	 * and the right as rnode, so argument order is operand order for non-commutative operators
	 * such as Sub, Div, Mod and the shifts.
	 */
	public abstract Node createNodeBitwiseNot(Node node);

	public abstract Node createNodeBitwiseAnd(Node lnode, Node rnode);

	public abstract Node createNodeBitwiseOr(Node lnode, Node rnode);

	public abstract Node createNodeBitwiseXor(Node lnode, Node rnode);

	public abstract Node createNodeConverter(Node node, Type type);

	public abstract Node createNodeMinus(Node node);

	public abstract Node createNodeNot(Node node);

	public abstract Node createNodePlus(Node node);
	
	/**
	 * Pre and post forms of increment and decrement are separate builders, so the distinction
	 * travels in which method is called, with no flag argument.
	 */
	public abstract Node createNodePostDec(Node node);
	
	public abstract Node createNodePostInc(Node node);
	
	public abstract Node createNodePreDec(Node node);
	
	public abstract Node createNodePreInc(Node node);
	
	public abstract Node createNodeAdd(Node lnode, Node rnode);

	public abstract Node createNodeAnd(Node lnode, Node rnode);

	public abstract Node createNodeDiv(Node lnode, Node rnode);

	public abstract Node createNodeEquate(Node lnode, Node rnode);

	public abstract Node createNodeGreater(Node lnode, Node rnode);

	public abstract Node createNodeGreaterEqual(Node lnode, Node rnode);

	public abstract Node createNodeLess(Node lnode, Node rnode);

	public abstract Node createNodeLessEqual(Node lnode, Node rnode);

	public abstract Node createNodeMod(Node lnode, Node rnode);

	public abstract Node createNodeMult(Node lnode, Node rnode);

	public abstract Node createNodeNotEquate(Node lnode, Node rnode);

	public abstract Node createNodeOr(Node lnode, Node rnode);

	public abstract Node createNodeShiftLeft(Node lnode, Node rnode);

	public abstract Node createNodeShiftRight(Node lnode, Node rnode);

	public abstract Node createNodeSub(Node lnode, Node rnode);

	public abstract Node createNodeUnsignedShiftRight(Node lnode, Node rnode);

	public abstract Node createNodeXor(Node lnode, Node rnode);

	public abstract Node createNodeTernaryIf(Node cond, Node body, Node elze);

	/**
	 * Init and Set both take a target and a value; separate builders keep an initialisation apart
	 * from a later assignment.
	 */
	public abstract Node createNodeInit(Node lnode, Node rnode);

	public abstract Node createNodeSet(Node lnode, Node rnode);

	/**
	 * One compound-assignment builder per operator, each with the target as lnode and the
	 * right-hand operand as rnode.
	 */
	public abstract Node createNodeSelfAdd(Node lnode, Node rnode);
	public abstract Node createNodeSelfAnd(Node lnode, Node rnode);
	public abstract Node createNodeSelfDiv(Node lnode, Node rnode);
	public abstract Node createNodeSelfMod(Node lnode, Node rnode);
	public abstract Node createNodeSelfMult(Node lnode, Node rnode);
	public abstract Node createNodeSelfOr(Node lnode, Node rnode);
	public abstract Node createNodeSelfShiftLeft(Node lnode, Node rnode);
	public abstract Node createNodeSelfShiftRight(Node lnode, Node rnode);
	public abstract Node createNodeSelfSub(Node lnode, Node rnode);
	public abstract Node createNodeSelfUnsignedShiftRight(Node lnode, Node rnode);
	public abstract Node createNodeSelfXor(Node lnode, Node rnode);
	public abstract Node createNodeFieldAccess(Node lnode, Node rnode);

	public abstract Node createNodeArrayAccess(Node lnode, Node rnode);

	/**
	 * Only one node, rnode, is available besides lnode, so several call arguments must first be
	 * combined into one node.
	 */
	public abstract Node createNodeFunctionCall(Node lnode, Node rnode);

	public abstract Node createNodeReference(Node node);

	public abstract Node createNodeAddress(Node node);

	public abstract Node createNodeAliasCall(String value);

	public abstract Node createNodeNew(Type value);

	public abstract Node createNodeDelete(Node value);

	/**
	 * sizeof is overloaded for a Type operand or an expression Node.
	 */
	public abstract Node createNodeSizeOf(Type value);
	public abstract Node createNodeSizeOf(Node value);

	public abstract Node createNodeInstruction_For_Expression(Node value);

	public abstract Node createNodeRepeat(Node lnode, Node rnode);

	/**
	 * Parameters follow the order init, cond, step, body; all four are Node, so swapped arguments
	 * still compile.
	 */
	public abstract Node createNodeFor(Node init, Node cond, Node step, Node body);

	public abstract Node createNodeIf(Node cond, Node body, Node elze);

	public abstract Node createNodeReturn(Node value);

	public abstract Node createNodeSwitch(Node cond, Node node);

	public abstract Node createNodeWhile(Node cond, Node body);

	/**
	 * Goto names its target by string only, while createNodeLabel also accepts a long number.
	 */
	public abstract Node createNodeGoto(String value);

	public abstract Node createNodeBreak();

	public abstract Node createNodeContinue();

	public abstract Node createNodeEnter(String value);

	public abstract Node createNodeLeave();

	public abstract Node createNodeExtend(Object value);

	/** Construction des types */
	public abstract Type createTypeBasic(BasicType type, Length length,
			Signing signing);

	/**
	 * The shorter overloads omit length, signing or both; the values used in their place are left
	 * to the implementation.
	 */
	public abstract Type createTypeBasic(BasicType type, Signing signing);

	public abstract Type createTypeBasic(BasicType type, Length length);

	public abstract Type createTypeBasic(BasicType type);
	public abstract Type createTypeQualifier(Qualifier qualifier);

	public abstract Type createTypeFree();

	public abstract Type createTypeOK();

	public abstract Type createTypeError();

	public abstract Type createTypeNotError();

	public abstract Type createTypeProduct();
	
	public abstract Type createTypeRecord(String name);

	/**
	 * Array dimensions are long; the overloads add an element type, then both an index type and an
	 * element type.
	 */
	public abstract Type createTypeArray(long dim);
	
	public abstract Type createTypeArray(long dim, Type type);
	
	public abstract Type createTypeArray(long dim, Type index,Type type);

	public abstract Type createTypeFunction(Type value);
	
	public abstract Type createTypeFunction(Type lvalue, Type rvalue);

	public abstract Type copy(Type type);

	public abstract Type createTypeReference(Type type);

	public abstract Type createTypeAlias(String name);

	/* Construction des tables de symboles */
	public abstract Symbol createSymbolKeyword(String name, int keyword);

	public abstract Symbol createSymbolVariable(String name);

	public abstract Symbol createSymbolArray(String name);

	/**
	 * Function symbols come back as SymbolFunction, and so does createSymbolNodeAlias, so a node
	 * alias is handled through the same type as a function.
	 */
	public abstract SymbolFunction createSymbolFunction(String name);
	
	public abstract SymbolFunction createSymbolFunction(String name, Node node);

	public abstract SymbolFunction createSymbolNodeAlias(String name, Node node);

	public abstract Symbol createSymbolTypeAlias(String name, Type type);

	/**
	 * Constant symbols hold a long value, not a Value object.
	 */
	public abstract Symbol createSymbolConstant(String name, long value);

	/**
	 * Records, variants and enums are returned as SymbolMap, so their members can be searched with
	 * Helper's map-level lookups.
	 */
	public abstract SymbolMap createSymbolRecord(String name, Type type);
	public abstract SymbolMap createSymbolVariant(String name, Type type);
	
	public abstract SymbolMap createSymbolEnum(String name, Type type);
	
	public abstract SymbolMap createSymbolPackage(String name);
	public abstract SymbolMap createSymbolTable(String name);

	/**
	 * A SymbolVista exposes getStack, whose maps Helper's vista-level lookups scan in full.
	 */
	public abstract SymbolVista createSymbolVista(String name);

	/* Construction des valeurs */
	public abstract Value createValueBoolean(boolean value);
	public abstract Value createValueCharacter(char value);
	public abstract Value createValueByte(byte value);
	public abstract Value createValueInteger(long value);
	public abstract Value createValueReal(double value);
	public abstract Value createValueString(String value);
}
