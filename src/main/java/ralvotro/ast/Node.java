package ralvotro.ast;

import java.util.ArrayList;
import java.util.List;

/** Node of the abstract syntax tree: its kind, its type and its children. */
public class Node {
	private NodeID nodeID;
	private Type type;
	private final List<Node> children = new ArrayList<>();

	public NodeID getNodeID() {
		return nodeID;
	}

	public void setNodeID(NodeID nodeID) {
		this.nodeID = nodeID;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public List<Node> getChildren() {
		return children;
	}
}
