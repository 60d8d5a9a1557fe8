/*
 * Implements AstFactory by calling each model class's no-argument constructor, so every call
 * returns a distinct object. Its list and map fields start empty, and Value's kind starts at
 * VALUE_NONE_LITERAL. Every other field holds its Java default, such as a null kind and a zero id.
 * The class keeps no state of its own, so one instance can serve any number of calls.
 */
package ralvotro.ast.impl;

import ralvotro.ast.AstFactory;
import ralvotro.ast.Node;
import ralvotro.ast.NodeExtend;
import ralvotro.ast.NodeValue;
import ralvotro.ast.Symbol;
import ralvotro.ast.SymbolFunction;
import ralvotro.ast.SymbolKeyword;
import ralvotro.ast.SymbolMap;
import ralvotro.ast.SymbolVista;
import ralvotro.ast.Type;
import ralvotro.ast.TypeArray;
import ralvotro.ast.TypeBasic;
import ralvotro.ast.TypeNamed;
import ralvotro.ast.TypeQualifier;
import ralvotro.ast.Value;

public class AstFactoryImpl implements AstFactory {

	/**
	 * The node's nodeID and type are null and its children list is empty until the caller fills
	 * them.
	 */
	@Override
	public Node createNode() {
		return new Node();
	}

	@Override
	public NodeValue createNodeValue() {
		return new NodeValue();
	}

	@Override
	public NodeExtend createNodeExtend() {
		return new NodeExtend();
	}

	@Override
	public Symbol createSymbol() {
		return new Symbol();
	}

	@Override
	public SymbolMap createSymbolMap() {
		return new SymbolMap();
	}

	@Override
	public SymbolFunction createSymbolFunction() {
		return new SymbolFunction();
	}

	@Override
	public SymbolVista createSymbolVista() {
		return new SymbolVista();
	}

	@Override
	public SymbolKeyword createSymbolKeyword() {
		return new SymbolKeyword();
	}

	@Override
	public Type createType() {
		return new Type();
	}

	@Override
	public TypeBasic createTypeBasic() {
		return new TypeBasic();
	}

	@Override
	public TypeQualifier createTypeQualifier() {
		return new TypeQualifier();
	}

	@Override
	public TypeNamed createTypeNamed() {
		return new TypeNamed();
	}

	/**
	 * A new TypeArray has size 0, no children and a null typeID.
	 */
	@Override
	public TypeArray createTypeArray() {
		return new TypeArray();
	}

	@Override
	public Value createValue() {
		return new Value();
	}
}
