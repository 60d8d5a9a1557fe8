/*
 * Checks what CFactoryImpl builds: operands become children in argument order, value nodes and
 * symbols keep what they were made with, and types fill in defaults. It also checks that copy
 * rebuilds a whole type tree. The helpers at the bottom read a type's kind-specific parts
 * (fields), number every type of a tree (place) and compare two trees level by level (assertCopy),
 * so a copy is judged on class, id, position, parts and children together.
 */
package ralvotro.ast.factory.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ralvotro.ast.BasicType.BASIC_CHAR_LITERAL;
import static ralvotro.ast.BasicType.BASIC_DOUBLE_LITERAL;
import static ralvotro.ast.BasicType.BASIC_INTEGER_LITERAL;
import static ralvotro.ast.Length.LENGTH_LONG_LITERAL;
import static ralvotro.ast.Length.LENGTH_NO_LITERAL;
import static ralvotro.ast.Signing.SIGNING_NO_LITERAL;
import static ralvotro.ast.Signing.SIGNING_UNSIGNED_LITERAL;

import java.util.List;

import org.junit.jupiter.api.Test;

import ralvotro.ast.Node;
import ralvotro.ast.NodeExtend;
import ralvotro.ast.NodeValue;
import ralvotro.ast.Qualifier;
import ralvotro.ast.Symbol;
import ralvotro.ast.SymbolFunction;
import ralvotro.ast.SymbolKeyword;
import ralvotro.ast.Type;
import ralvotro.ast.TypeArray;
import ralvotro.ast.TypeBasic;
import ralvotro.ast.TypeNamed;
import ralvotro.ast.TypeQualifier;
import ralvotro.ast.Value;
import ralvotro.ast.ValueID;
import ralvotro.ast.factory.CFactory;

class CFactoryImplTest {
	private final CFactory f = new CFactoryImpl();

	@Test
	void nodesHoldTheirChildrenValuesTypesAndObjects() {
		Node a = f.createNodeVariable("a"), b = f.createNodeConstantInteger(2), c = f.createNodeBreak(), d = f.createNodeLeave();
		Type type = f.createTypeFree();

		// Operands become children in the order they are passed, and the for node keeps all four
		// of its parts in that order.
		assertEquals(List.of(a, b), f.createNodeSub(a, b).getChildren());
		assertEquals(List.of(a), f.createNodeNot(a).getChildren());
		assertEquals(List.of(a, b, c, d), f.createNodeFor(a, b, c, d).getChildren());
		assertEquals(List.of(a, b, c), f.createNodeIf(a, b, c).getChildren());
		// A null argument is left out rather than stored as a null child, so a call without
		// arguments has one child; a return with null likewise has none.
		assertEquals(List.of(a), f.createNodeFunctionCall(a, null).getChildren());
		assertEquals(List.of(a, b), f.createNodeFunctionCall(a, b).getChildren());
		assertEquals(List.of(), f.createNodeReturn(null).getChildren());
		assertEquals(List.of(a), f.createNodeReturn(a).getChildren());
		// An alias call holds its name in a value node as its first child, not in a field of its
		// own.
		assertEquals("f", value(f.createNodeAliasCall("f").getChildren().get(0)).getStringValue());

		assertEquals("a", value(a).getStringValue());
		assertEquals(2, value(b).getLongValue());
		assertEquals("note", value(f.createNodeComment("note")).getStringValue());
		assertEquals("end", value(f.createNodeLabel("end")).getStringValue());
		// A numeric label keeps its number as a long value, while the string form on the line
		// above keeps text.
		assertEquals(10, value(f.createNodeLabel(10)).getLongValue());
		assertEquals("end", value(f.createNodeGoto("end")).getStringValue());
		assertEquals("main", value(f.createNodeEnter("main")).getStringValue());

		// A converter carries the target type on the node itself, and its operand as the only
		// child.
		Node converter = f.createNodeConverter(a, type);
		assertSame(type, converter.getType());
		assertEquals(List.of(a), converter.getChildren());
		assertSame(type, f.createNodeNew(type).getType());
		// sizeof is overloaded: given a type it sets the node's type, and given a node it adds
		// that node as a child.
		assertSame(type, f.createNodeSizeOf(type).getType());
		assertEquals(List.of(a), f.createNodeSizeOf(a).getChildren());
		assertEquals("own", ((NodeExtend) f.createNodeExtend("own")).getExtend());
	}

	@Test
	void typesHoldTheirPartsWithDefaults() {
		// When length and signing are left out they default to their NO literals; when only one of
		// them is given, the other still takes its default.
		assertEquals(List.of(BASIC_CHAR_LITERAL, LENGTH_NO_LITERAL, SIGNING_NO_LITERAL), fields(f.createTypeBasic(BASIC_CHAR_LITERAL)));
		assertEquals(List.of(BASIC_INTEGER_LITERAL, LENGTH_NO_LITERAL, SIGNING_UNSIGNED_LITERAL),
				fields(f.createTypeBasic(BASIC_INTEGER_LITERAL, SIGNING_UNSIGNED_LITERAL)));
		assertEquals(List.of(BASIC_DOUBLE_LITERAL, LENGTH_LONG_LITERAL, SIGNING_NO_LITERAL),
				fields(f.createTypeBasic(BASIC_DOUBLE_LITERAL, LENGTH_LONG_LITERAL)));
		assertEquals(List.of(BASIC_INTEGER_LITERAL, LENGTH_LONG_LITERAL, SIGNING_UNSIGNED_LITERAL),
				fields(f.createTypeBasic(BASIC_INTEGER_LITERAL, LENGTH_LONG_LITERAL, SIGNING_UNSIGNED_LITERAL)));
		assertEquals(List.of(Qualifier.QUALIFIER_VOLATILE_LITERAL), fields(f.createTypeQualifier(Qualifier.QUALIFIER_VOLATILE_LITERAL)));

		Type index = f.createTypeBasic(BASIC_CHAR_LITERAL), cell = f.createTypeFree();
		Type bare = f.createTypeArray(4);
		// getSize must give a long, since List.of(4L) is not equal to a list holding Integer 4.
		assertEquals(List.of(4L), fields(bare));
		// With no type given, the array still gets one child, an integer basic type.
		assertEquals(1, bare.getChildren().size());
		assertEquals(BASIC_INTEGER_LITERAL, ((TypeBasic) bare.getChildren().get(0)).getBasicType());
		// With one type given, the integer basic type comes first and the given type second; with
		// two, both are kept as passed.
		List<Type> cells = f.createTypeArray(4, cell).getChildren();
		assertEquals(BASIC_INTEGER_LITERAL, ((TypeBasic) cells.get(0)).getBasicType());
		assertSame(cell, cells.get(1));
		assertEquals(List.of(index, cell), f.createTypeArray(4, index, cell).getChildren());

		assertEquals(List.of(index), f.createTypeFunction(index).getChildren());
		assertEquals(List.of(index, cell), f.createTypeFunction(index, cell).getChildren());
		assertEquals(List.of(index), f.createTypeReference(index).getChildren());
		// A null target is dropped, which leaves a reference with no children.
		assertEquals(List.of(), f.createTypeReference(null).getChildren());
		assertEquals(List.of("point"), fields(f.createTypeRecord("point")));
		assertEquals(List.of("size_t"), fields(f.createTypeAlias("size_t")));

		// A second factory hands back the very same OK, Error and NotError objects, so these three
		// are shared instances rather than made per call.
		CFactory other = new CFactoryImpl();
		assertSame(f.createTypeOK(), other.createTypeOK());
		assertSame(f.createTypeError(), other.createTypeError());
		assertSame(f.createTypeNotError(), other.createTypeNotError());
	}

	@Test
	void copyMakesANewTypeOfEachKind() {
		Type free = f.createTypeFree();
		free.getChildren().add(f.createTypeBasic(BASIC_CHAR_LITERAL));
		Type product = f.createTypeProduct();
		// The product gets one child of every kind, each with non-default parts, so a copy that
		// drops a field or a child shows up.
		product.getChildren().addAll(List.of(
				f.createTypeBasic(BASIC_DOUBLE_LITERAL, LENGTH_LONG_LITERAL, SIGNING_UNSIGNED_LITERAL),
				f.createTypeQualifier(Qualifier.QUALIFIER_CONST_LITERAL),
				f.createTypeArray(8, f.createTypeBasic(BASIC_CHAR_LITERAL)),
				f.createTypeFunction(f.createTypeRecord("point"), f.createTypeAlias("size_t")),
				f.createTypeReference(free),
				f.createTypeOK(), f.createTypeError(), f.createTypeNotError()));
		place(product, 1);

		// assertCopy demands a new object at every level, so copy may not reuse even the shared
		// OK, Error and NotError instances.
		assertCopy(product, f.copy(product));
	}

	@Test
	void symbolsAndValuesHoldWhatTheyAreMadeWith() {
		Node code = f.createNodeBloc();
		Type type = f.createTypeRecord("point");
		// List positions matter below: 0 keyword, 1 constant, 4 and 5 function without and with
		// code, 6 record, 7 variant, 8 enum, 11 type alias, 12 node alias.
		List<Symbol> symbols = List.of(f.createSymbolKeyword("s", 7), f.createSymbolConstant("s", 9), f.createSymbolVariable("s"),
				f.createSymbolArray("s"), f.createSymbolFunction("s"), f.createSymbolFunction("s", code),
				f.createSymbolRecord("s", type), f.createSymbolVariant("s", type), f.createSymbolEnum("s", type),
				f.createSymbolPackage("s"), f.createSymbolTable("s"), f.createSymbolTypeAlias("s", type),
				f.createSymbolNodeAlias("s", code), f.createSymbolVista("s"));
		for (Symbol symbol : symbols)
			assertEquals("s", symbol.getName());

		assertEquals(7, ((SymbolKeyword) symbols.get(0)).getToken());
		assertEquals(ValueID.VALUE_INTEGER_LITERAL, symbols.get(1).getValue().getValueID());
		assertEquals(9, symbols.get(1).getValue().getLongValue());
		assertNull(((SymbolFunction) symbols.get(4)).getCode());
		assertSame(code, ((SymbolFunction) symbols.get(5)).getCode());
		// A node alias is read through SymbolFunction, so it must be built as one and must keep
		// its code.
		assertSame(code, ((SymbolFunction) symbols.get(12)).getCode());
		for (int withType : new int[] {6, 7, 8, 11})
			assertSame(type, symbols.get(withType).getType());

		// The integer is 1L << 40, beyond int range, so a value cut down to int would fail the
		// check below.
		Value bool = f.createValueBoolean(true), octet = f.createValueByte((byte) 3), character = f.createValueCharacter('c'),
				integer = f.createValueInteger(1L << 40), real = f.createValueReal(1.5), string = f.createValueString("text");
		assertEquals(List.of(ValueID.VALUE_BOOLEAN_LITERAL, ValueID.VALUE_BYTE_LITERAL, ValueID.VALUE_CHAR_LITERAL,
				ValueID.VALUE_INTEGER_LITERAL, ValueID.VALUE_REAL_LITERAL, ValueID.VALUE_STRING_LITERAL),
				List.of(bool.getValueID(), octet.getValueID(), character.getValueID(),
						integer.getValueID(), real.getValueID(), string.getValueID()));
		assertTrue(bool.isBoolValue());
		assertEquals(3, octet.getByteValue());
		assertEquals('c', character.getCharValue());
		assertEquals(1L << 40, integer.getLongValue());
		assertEquals(1.5, real.getDoubleValue());
		assertEquals("text", string.getStringValue());
	}

	private static Value value(Node node) {
		return ((NodeValue) node).getValue();
	}

	/**
	 * Returns the parts of the four kinds that have any; every other kind gives an empty list, so
	 * assertCopy compares those only by id, position and children.
	 */
	private static List<Object> fields(Type type) {
		if (type instanceof TypeBasic basic)
			return List.of(basic.getBasicType(), basic.getLength(), basic.getSigning());
		if (type instanceof TypeQualifier qualifier)
			return List.of(qualifier.getQualifier());
		if (type instanceof TypeArray array)
			return List.of(array.getSize());
		if (type instanceof TypeNamed named)
			return List.of(named.getName());
		return List.of();
	}

	/** Gives each type of the tree its own line and row, from {@code next} on; returns the next free number. */
	private static int place(Type type, int next) {
		// Post-increment gives the line the current number and the row the next one, so each type
		// uses two numbers.
		type.setLine(next++);
		type.setRow(next++);
		for (Type child : type.getChildren())
			next = place(child, next);
		return next;
	}

	/**
	 * Recursive: fails at the first level where the copy is the same object, is of another class,
	 * differs in id, line, row or parts, or has a different count of children.
	 */
	private static void assertCopy(Type ori, Type copy) {
		assertNotSame(ori, copy);
		assertEquals(ori.getClass(), copy.getClass());
		assertEquals(List.of(ori.getTypeID(), ori.getLine(), ori.getRow(), fields(ori)),
				List.of(copy.getTypeID(), copy.getLine(), copy.getRow(), fields(copy)));
		assertEquals(ori.getChildren().size(), copy.getChildren().size());
		for (int i = 0; i < ori.getChildren().size(); i++)
			assertCopy(ori.getChildren().get(i), copy.getChildren().get(i));
	}
}
