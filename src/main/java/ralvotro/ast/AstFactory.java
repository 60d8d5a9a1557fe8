/*
 * Declares one no-argument creation method per model class, each typed to return that class, so
 * callers build nodes, symbols, types and values without naming constructors.
 */
package ralvotro.ast;

/** Makes each object of the model, new and empty. */
public interface AstFactory {
	Node createNode();
	NodeValue createNodeValue();
	NodeExtend createNodeExtend();
	Symbol createSymbol();
	SymbolMap createSymbolMap();
	SymbolFunction createSymbolFunction();
	SymbolVista createSymbolVista();
	SymbolKeyword createSymbolKeyword();
	Type createType();
	TypeBasic createTypeBasic();
	TypeQualifier createTypeQualifier();
	TypeNamed createTypeNamed();
	TypeArray createTypeArray();
	Value createValue();
}
