/*
 * Sends a symbol to one of fourteen abstract handlers, chosen by the integer value of its symbol
 * ID, so subclasses write one method per symbol kind instead of testing kinds themselves. visit
 * ignores null. Where a handler takes a narrower class, visit casts to it first, so a symbol whose
 * ID does not match its runtime class fails with ClassCastException. IDs outside 1 to 13 go to
 * visit_SymbolOther.
 */
package ralvotro.ast.visitor;

import ralvotro.ast.Symbol;
import ralvotro.ast.SymbolFunction;
import ralvotro.ast.SymbolKeyword;
import ralvotro.ast.SymbolMap;
import ralvotro.ast.SymbolVista;

public abstract class SymbolVisitor {	

	public void visit(Symbol symbol) {
		if(symbol == null)
			return;

		// Each case returns right after its handler, so exactly one handler runs per call; IDs 6
		// to 10 all cast to SymbolMap but still reach five different handlers.
		switch(symbol.getSymbolID().getValue()) {
		case 1:
			visit_SymbolKeyword((SymbolKeyword)symbol);
			return;
		case 2:
			visit_SymbolConstant(symbol);
			return;
		case 3:
			visit_SymbolVariable(symbol);
			return;
		case 4:
			visit_SymbolArray(symbol);
			return;
		case 5:
			visit_SymbolFunction((SymbolFunction)symbol);
			return;
		case 6:
			visit_SymbolRecord((SymbolMap)symbol);
			return;
		case 7:
			visit_SymbolVariant((SymbolMap)symbol);
			return;
		case 8:
			visit_SymbolEnum((SymbolMap)symbol);
			return;
		case 9:
			visit_SymbolPackage((SymbolMap)symbol);
			return;
		case 10:
			visit_SymbolTable((SymbolMap)symbol);
			return;
		case 11:
			visit_SymbolTypeAlias(symbol);
			return;
		// ID 12 is cast to SymbolFunction, the same class as ID 5, yet it has its own handler.
		case 12:
			visit_SymbolNodeAlias((SymbolFunction)symbol);
			return;
		case 13:
			visit_SymbolVista((SymbolVista)symbol);
			return;
		default:
			visit_SymbolOther(symbol);
		}
	}
	protected abstract void visit_SymbolKeyword(SymbolKeyword symbol);
	protected abstract void visit_SymbolConstant(Symbol symbol);
	protected abstract void visit_SymbolVariable(Symbol symbol);
	protected abstract void visit_SymbolArray(Symbol symbol);
	protected abstract void visit_SymbolFunction(SymbolFunction symbol);
	protected abstract void visit_SymbolRecord(SymbolMap symbol);
	protected abstract void visit_SymbolVariant(SymbolMap symbol);
	protected abstract void visit_SymbolEnum(SymbolMap symbol);
	protected abstract void visit_SymbolPackage(SymbolMap symbol);
	protected abstract void visit_SymbolTable(SymbolMap symbol);
	protected abstract void visit_SymbolTypeAlias(Symbol symbol);
	protected abstract void visit_SymbolNodeAlias(SymbolFunction symbol);
	protected abstract void visit_SymbolVista(SymbolVista symbol);
	/**
	 * Receives any symbol whose ID has no case above, for example 0 or 14.
	 */
	protected abstract void visit_SymbolOther(Symbol symbol);

}
