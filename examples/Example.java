/*
 * Builds a small model through a factory and prints it. Symbols x and s get ids and types, go into
 * a table keyed by id, and the table is pushed onto a vista, which must happen before x is looked
 * up by name. It then prints a syntax tree depth-first and copies s's type, comparing references.
 */
import ralvotro.ast.BasicType;
import ralvotro.ast.Helper;
import ralvotro.ast.Node;
import ralvotro.ast.NodeValue;
import ralvotro.ast.Symbol;
import ralvotro.ast.SymbolMap;
import ralvotro.ast.SymbolVista;
import ralvotro.ast.TypeArray;
import ralvotro.ast.Value;
import ralvotro.ast.ValueID;
import ralvotro.ast.factory.CFactory;
import ralvotro.ast.factory.impl.CFactoryImpl;

/** Declares {@code int x; char s[8];}, finds x, builds {@code x += s[0] * 2;} and copies the type of s. */
public class Example {

	public static void main(String[] args) {
		CFactory factory = new CFactoryImpl();

		Symbol x = factory.createSymbolVariable("x");
		x.setId(1);
		x.setType(factory.createTypeBasic(BasicType.BASIC_INTEGER_LITERAL));
		Symbol s = factory.createSymbolArray("s");
		s.setId(2);
		s.setType(factory.createTypeArray(8, factory.createTypeBasic(BasicType.BASIC_CHAR_LITERAL)));

		SymbolMap table = factory.createSymbolTable("globals");
		// The key is the id set above, so a later symbol with the same id would replace this one
		// in the map.
		table.getContent().put(x.getId(), x);
		table.getContent().put(s.getId(), s);
		SymbolVista vista = factory.createSymbolVista("scope");
		vista.getStack().add(table);

		Symbol found = Helper.get(vista, "x").get(0);
		System.out.println("found: " + found.getName() + " " + found.getSymbolID() + " id " + found.getId()
				+ " type " + found.getType().getTypeID());

		Node tree = factory.createNodeSelfAdd(factory.createNodeVariable("x"),
				factory.createNodeMult(
						factory.createNodeArrayAccess(factory.createNodeVariable("s"), factory.createNodeConstantInteger(0)),
						factory.createNodeConstantInteger(2)));
		print(tree, "");

		TypeArray copy = (TypeArray) factory.copy(s.getType());
		System.out.println("copy: " + copy.getTypeID() + " size " + copy.getSize() + " of "
				+ copy.getChildren().size() + " children, new object: " + (copy != s.getType()));
	}

	/**
	 * Prints in pre-order, one line per node, with one more tab per level: a root, its child and
	 * that child's child get zero, one and two tabs.
	 */
	private static void print(Node node, String indent) {
		String line = indent + node.getNodeID();
		if (node instanceof NodeValue) {
			Value value = ((NodeValue) node).getValue();
			// Only string values print their text; any other kind prints the long slot, whatever
			// slot it was stored in.
			line += " " + (value.getValueID() == ValueID.VALUE_STRING_LITERAL ? value.getStringValue() : value.getLongValue());
		}
		System.out.println(line);
		for (Node child : node.getChildren())
			print(child, indent + "\t");
	}
}
