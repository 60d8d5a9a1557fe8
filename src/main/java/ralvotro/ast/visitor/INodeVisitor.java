/*
 * Declares a node visitor with a general visit, per-kind hooks, an extend-visitor setter and
 * begin/end hooks.
 */
package ralvotro.ast.visitor;

import ralvotro.ast.Node;
import ralvotro.ast.NodeExtend;

public interface INodeVisitor {
	void visit(Node node);

	void visit_NodeExtend(NodeExtend node);
	
	void visit_NodeOther(Node node);

	void setExtendVisitor(INodeVisitor extendVisitor);
	
	void begin();

	void end();

}
