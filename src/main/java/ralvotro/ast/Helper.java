/*
 * Looks up symbols by linear scan: the SymbolVista overloads walk every SymbolMap on the vista's
 * stack and delegate to the SymbolMap overloads, which iterate the map's values and compare names
 * or ids, ignoring keys.
 */
package ralvotro.ast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Helper {
	
	public static boolean exist(SymbolVista vista,String name) {
		Iterator<SymbolMap> i = vista.getStack().iterator();
		while(i.hasNext()){
			SymbolMap map = i.next();
			if(exist(map,name) != 0)
				return true;
		}
		return false;
	}
	
	public static List<Symbol> get(SymbolVista vista,String name) {
		List<Symbol> list = new ArrayList<Symbol>();
		Iterator<SymbolMap> i = vista.getStack().iterator();
		while(i.hasNext()){
			SymbolMap map = i.next();
			List<Symbol> symbols=get(map,name);
			if(symbols !=null )
			list.addAll(symbols);
		}
		return list;
	}

	/**
	 * Counts every match instead of stopping at the first, so two entries sharing a name give 2; a
	 * map with null content counts 0.
	 */
	public static int exist(SymbolMap map,String name) {
		int count = 0;
		if(map.getContent() == null)
			return count;
		Iterator<Symbol> i = map.getContent().values().iterator();
		while(i.hasNext()) {
			Symbol symbol = i.next();
			if(symbol.getName().equals(name))
				count++;
		}
		return count;
	}
	
	public static Symbol get(SymbolMap map,int id) {
		if(map.getContent() == null)
			return null;
		Iterator<Symbol> i = map.getContent().values().iterator();
		while(i.hasNext()) {
			Symbol symbol = i.next();
			if(symbol.getId() == id)
				return symbol;
		}
		return null;
	}
	
	public static List<Symbol> get(SymbolMap map,String name) {
		List<Symbol> result = new ArrayList<>();
		if(map.getContent() == null)
			return result;
		Iterator<Symbol> i = map.getContent().values().iterator();
		while(i.hasNext()) {
			Symbol symbol = i.next();
			if(symbol.getName().equals(name))
				result.add(symbol);
		}	
		// Returns null rather than an empty list when content exists but nothing matches, which is
		// why the vista-level get checks for null before addAll.
		if(result.isEmpty())
			return null;
		else
			return result;
	}

}
