/*
 * Builds the nodes, symbols, types and values of a syntax tree. Each public builder asks a lazily
 * made AstFactoryImpl for a bare object, then sets its kind id, children and payload. Operator
 * nodes put their operands into the child list in argument order. Names and literals are wrapped
 * in a Value held by a NodeValue, and symbols carry a name plus an optional type, code or value.
 * Types nest other types as children, and copy rebuilds a type tree recursively, choosing the
 * concrete class from the numeric type id. Three marker types are kept in static fields, so every
 * instance hands out the same three objects.
 */
package ralvotro.ast.factory.impl;

import ralvotro.ast.AstFactory;
import ralvotro.ast.BasicType;
import ralvotro.ast.Length;
import ralvotro.ast.Node;
import ralvotro.ast.NodeExtend;
import ralvotro.ast.NodeID;
import ralvotro.ast.NodeValue;
import ralvotro.ast.Qualifier;
import ralvotro.ast.Signing;
import ralvotro.ast.Symbol;
import ralvotro.ast.SymbolFunction;
import ralvotro.ast.SymbolID;
import ralvotro.ast.SymbolKeyword;
import ralvotro.ast.SymbolMap;
import ralvotro.ast.SymbolVista;
import ralvotro.ast.Type;
import ralvotro.ast.TypeArray;
import ralvotro.ast.TypeBasic;
import ralvotro.ast.TypeID;
import ralvotro.ast.TypeNamed;
import ralvotro.ast.TypeQualifier;
import ralvotro.ast.Value;
import ralvotro.ast.ValueID;
import ralvotro.ast.factory.CFactory;
import ralvotro.ast.impl.AstFactoryImpl;

import java.util.Iterator;

/**
 * Concrete factory for the construction of the AST.
 */
public class CFactoryImpl implements CFactory {

    /**
     * Tree node factory for the construction of each node.
     */
    private AstFactory factory = null;

    /**
     * Deep copy of a type.
     * 
     * @param ori original type
     * @return clone type
     */
    @Override
    public Type copy(final Type ori) {
        // Each clone starts bare. The switch picks the concrete class and copies the fields only
        // that class has, and the fields every type shares, plus the children, are copied after
        // the switch.
        Type clone = null;
        // dispatch on the numeric value of the type id
        switch (ori.getTypeID().getValue()) {
            // The branches for ids 1, 2 and 3 cast ori to the subclass matching its id, so ori
            // must really be that subclass or the cast throws ClassCastException; this is what
            // keeps basic type, length, signing, qualifier and size on the copy.
            case 1 : {
                TypeBasic type = createTypeBasic();
                type.setBasicType(((TypeBasic) ori).getBasicType());
                type.setLength(((TypeBasic) ori).getLength());
                type.setSigning(((TypeBasic) ori).getSigning());
                clone = type;
                break;
            }
            case 2 : {
                TypeQualifier type = createTypeQualifier();
                type.setQualifier(((TypeQualifier) ori).getQualifier());
                clone = type;
                break;
            }
            case 3 : {
                TypeArray type = createTypeArray();
                type.setSize(((TypeArray) ori).getSize());
                clone = type;
                break;
            }
            // Ids whose objects have no extra fields get a plain Type, because their whole content
            // is the id and the children copied below.
            case 4 :
                clone = createType();
                break;
            // Ids 5 and 8 both rebuild a TypeNamed and copy the name, so after the switch the two
            // differ only by the id set on the clone.
            case 5 : {
                TypeNamed type = createTypeNamed();
                type.setName(((TypeNamed) ori).getName());
                clone = type;
                break;
            }
            case 6 :
                clone = createType();
                break;
            case 7 :
                clone = createType();
                break;
            case 8 : {
                TypeNamed type = createTypeNamed();
                type.setName(((TypeNamed) ori).getName());
                clone = type;
                break;
            }
            case 9 :
                clone = createType();
                break;
            case 10 :
                clone = createType();
                break;
            case 11 :
                clone = createType();
                break;
            case 12 :
                clone = createType();
                break;
            default :
                break;
        }
        // The source position is copied so that anything reported against the clone points at the
        // same spot as the original. The id is set here for every branch, since no branch sets it,
        // and it is the same id object ori holds.
        clone.setLine(ori.getLine());
        clone.setRow(ori.getRow());
        clone.setTypeID(ori.getTypeID());
        // Children are copied depth first through copy itself, keeping their order, so the clone
        // shares no Type object with ori. For example, an array type with an integer index child
        // and a cell child yields a new TypeArray with two fresh children. A child that is one of
        // the shared marker types also comes back as a new object, so an identity check against
        // createTypeError() is false on the copy.
        Iterator<Type> i = ori.getChildren().iterator();
        while (i.hasNext()) {
            clone.getChildren().add(copy(i.next()));
        }
        return clone;
    }

    /**
     * Binary operator nodes like this one hold two children, left at index 0 and right at index 1,
     * so swapping the two adds swaps the operands.
     */
    @Override
    public Node createNodeAdd(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_ADD_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    /**
     * Unary nodes hold their single operand as child 0.
     */
    @Override
    public Node createNodeAddress(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_ADDRESS_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    /**
     * Produces the same call id as createNodeFunctionCall, with the callee built as a variable
     * node holding the name and no argument child, so the call has exactly one child.
     */
    @Override
    public Node createNodeAliasCall(final String name) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_CALL_LITERAL);
        node.getChildren().add(createNodeVariable(name));

        return node;
    }

    /**
     * Logical and is told apart from createNodeBitwiseAnd only by its node id; both keep left then
     * right.
     */
    @Override
    public Node createNodeAnd(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_AND_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    /**
     * Child 0 is the array expression and child 1 the index.
     */
    @Override
    public Node createNodeArrayAccess(final Node array, final Node index) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_ARRAY_LITERAL);
        node.getChildren().add(array);
        node.getChildren().add(index);

        return node;
    }

    @Override
    public Node createNodeBitwiseAnd(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_BITWISE_AND_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    @Override
    public Node createNodeBitwiseNot(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_BITWISE_NOT_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeBitwiseOr(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_BITWISE_OR_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    @Override
    public Node createNodeBitwiseXor(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_BITWISE_XOR_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    /**
     * A block is created with no children; its statements, if any, must be added to its child list
     * afterwards.
     */
    @Override
    public Node createNodeBloc() {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_BLOC_LITERAL);

        return node;
    }

    /**
     * Break and continue carry only their id; no target is recorded on the node.
     */
    @Override
    public Node createNodeBreak() {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_BREAK_LITERAL);

        return node;
    }

    /**
     * Uses a NodeValue rather than a plain Node so that the text can be held in a string Value.
     */
    @Override
    public Node createNodeComment(final String text) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_COMMENT_LITERAL);
        node.setValue(createValueString(text));

        return node;
    }

    /**
     * All constant builders share the same constant node id, so the kind of literal is told apart
     * only by the ValueID of the attached Value, here boolean.
     */
    @Override
    public Node createNodeConstantBoolean(final boolean v) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_CONSTANT_LITERAL);
        node.setValue(createValueBoolean(v));

        return node;
    }

    @Override
    public Node createNodeConstantByte(final byte v) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_CONSTANT_LITERAL);
        node.setValue(createValueByte(v));

        return node;
    }

    @Override
    public Node createNodeConstantCharacter(final char v) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_CONSTANT_LITERAL);
        node.setValue(createValueCharacter(v));

        return node;
    }

    /**
     * The int is widened to long by createValueInteger, so 7 is stored as the long 7 under the
     * integer value id, the same form that symbol constants and numeric labels use.
     */
    @Override
    public Node createNodeConstantInteger(final int v) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_CONSTANT_LITERAL);
        node.setValue(createValueInteger(v));

        return node;
    }

    @Override
    public Node createNodeConstantReal(final double v) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_CONSTANT_LITERAL);
        node.setValue(createValueReal(v));

        return node;
    }

    /**
     * The string value id is also used by variables, labels, gotos and comments; only the node id
     * marks this one as a literal.
     */
    @Override
    public Node createNodeConstantString(final String v) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_CONSTANT_LITERAL);
        node.setValue(createValueString(v));

        return node;
    }

    @Override
    public Node createNodeContinue() {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_CONTINUE_LITERAL);

        return node;
    }

    /**
     * The target type goes in the node's type slot, not among the children, so the expression to
     * convert is the only child.
     */
    @Override
    public Node createNodeConverter(final Node arg, final Type type) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_CONVERTER_LITERAL);
        node.getChildren().add(arg);
        node.setType(type);

        return node;
    }

    @Override
    public Node createNodeDelete(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_DELETE_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeDiv(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_DIV_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    @Override
    public Node createNodeEquate(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_EQ_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    /**
     * Four children in fixed order: init, condition, increment and body at indices 0 to 3. Each
     * argument is added as given, with no null check, unlike the optional arguments of
     * createNodeFunctionCall and createNodeReturn.
     */
    @Override
    public Node createNodeFor(final Node init, final Node cond, final Node inc, final Node inst) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_FOR_LITERAL);
        node.getChildren().add(init);
        node.getChildren().add(cond);
        node.getChildren().add(inc);
        node.getChildren().add(inst);

        return node;
    }

    /**
     * The argument node is optional. With args null the call has one child, otherwise two, so code
     * reading a call must check the child count before reading index 1.
     */
    @Override
    public Node createNodeFunctionCall(final Node function, final Node args) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_CALL_LITERAL);
        node.getChildren().add(function);

        if (args != null) {
            node.getChildren().add(args);
        }

        return node;
    }

    /**
     * The target is stored by name as a string Value, the same form the name overload of
     * createNodeLabel uses.
     */
    @Override
    public Node createNodeGoto(final String label) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_GOTO_LITERAL);
        node.setValue(createValueString(label));

        return node;
    }

    @Override
    public Node createNodeGreater(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_GT_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    @Override
    public Node createNodeGreaterEqual(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_GE_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    /**
     * Child order is condition, then branch, else branch. All three are added as given, so the
     * else branch is always at index 2.
     */
    @Override
    public Node createNodeIf(final Node cond, final Node inst_true, final Node inst_false) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_IF_LITERAL);
        node.getChildren().add(cond);
        node.getChildren().add(inst_true);
        node.getChildren().add(inst_false);

        return node;
    }

    /**
     * Target at index 0 and value at index 1, the same shape as createNodeSet; only the id
     * differs.
     */
    @Override
    public Node createNodeInit(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_INIT_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    /**
     * Wraps an expression used in statement position, with the expression as the single child.
     */
    @Override
    public Node createNodeInstruction_For_Expression(final Node expr) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_INST_FOR_EXPR_LITERAL);
        node.getChildren().add(expr);

        return node;
    }

    @Override
    public Node createNodeLabel(final String name) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_LABEL_LITERAL);
        node.setValue(createValueString(name));

        return node;
    }

    /**
     * Numeric labels store an integer Value, so the ValueID of a label node shows which overload
     * built it. For example, createNodeLabel(3) holds the long 3 under the integer id.
     */
    @Override
    public Node createNodeLabel(final long value) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_LABEL_LITERAL);
        node.setValue(createValueInteger(value));

        return node;
    }

    @Override
    public Node createNodeLess(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_LT_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    @Override
    public Node createNodeLessEqual(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_LE_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    @Override
    public Node createNodeMinus(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_MINUS_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeMod(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_MOD_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    @Override
    public Node createNodeMult(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_MULT_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    /**
     * Only the type is recorded, in the type slot; the node has no children.
     */
    @Override
    public Node createNodeNew(final Type type) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_NEW_LITERAL);
        node.setType(type);

        return node;
    }

    @Override
    public Node createNodeNot(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_NOT_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeNotEquate(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_NE_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    /**
     * Child 0 is the object and child 1 the place expression being accessed.
     */
    @Override
    public Node createNodeFieldAccess(final Node obj, final Node place) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_ACCESS_LITERAL);
        node.getChildren().add(obj);
        node.getChildren().add(place);

        return node;
    }

    @Override
    public Node createNodeOr(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_OR_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    @Override
    public Node createNodePlus(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_PLUS_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeReference(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_REF_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    /**
     * The pre and post forms of increment and decrement differ only in node id; each holds its
     * operand as child 0.
     */
    @Override
    public Node createNodePostDec(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_POST_MOINSMOINS_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodePostInc(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_POST_PLUSPLUS_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodePreDec(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_PRE_MOINSMOINS_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodePreInc(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_PRE_PLUSPLUS_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    /**
     * Same child order as createNodeWhile, condition then body; only the id differs.
     */
    @Override
    public Node createNodeRepeat(final Node cond, final Node inst) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_REPEAT_LITERAL);
        node.getChildren().add(cond);
        node.getChildren().add(inst);

        return node;
    }

    /**
     * A return with no value gets no child, so the child count is 0 or 1 depending on whether
     * result was null.
     */
    @Override
    public Node createNodeReturn(final Node result) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_RETURN_LITERAL);

        if (result != null) {
            node.getChildren().add(result);
        }
        return node;
    }

    /**
     * Compound assignment nodes keep the assigned target at index 0 and the right-hand operand at
     * index 1.
     */
    @Override
    public Node createNodeSelfAdd(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SELF_ADD_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeSelfAnd(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SELF_AND_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    /**
     * Plain assignment uses the same two-child layout as the compound forms.
     */
    @Override
    public Node createNodeSet(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SET_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeSelfDiv(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SELF_DIV_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeSelfMod(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SELF_MOD_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeSelfMult(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SELF_MULT_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeSelfOr(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SELF_OR_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeSelfShiftLeft(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SELF_SL_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeSelfShiftRight(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SELF_SR_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeSelfSub(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SELF_SUB_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeSelfUnsignedShiftRight(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SELF_USR_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeSelfXor(final Node self, final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SELF_XOR_LITERAL);
        node.getChildren().add(self);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeShiftLeft(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SHIFTLEFT_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    @Override
    public Node createNodeShiftRight(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SHIFTRIGHT_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    /**
     * The two sizeof overloads use separate ids. This one keeps its operand in the type slot with
     * no children, while the Node overload puts the expression in child 0.
     */
    @Override
    public Node createNodeSizeOf(final Type type) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SIZEOF_TYPE_LITERAL);
        node.setType(type);

        return node;
    }

    @Override
    public Node createNodeSizeOf(final Node arg) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SIZEOF_NODE_LITERAL);
        node.getChildren().add(arg);

        return node;
    }

    @Override
    public Node createNodeSub(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SUB_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    /**
     * Child 0 is the tested expression and child 1 the body node, taken as given.
     */
    @Override
    public Node createNodeSwitch(final Node condition, final Node inst) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_SWITCH_LITERAL);
        node.getChildren().add(condition);
        node.getChildren().add(inst);

        return node;
    }

    /**
     * Same three-child layout as createNodeIf, told apart only by id.
     */
    @Override
    public Node createNodeTernaryIf(final Node cond, final Node inst_true, final Node inst_false) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_TERNARY_IF_LITERAL);
        node.getChildren().add(cond);
        node.getChildren().add(inst_true);
        node.getChildren().add(inst_false);

        return node;
    }

    @Override
    public Node createNodeUnsignedShiftRight(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_USHIFTRIGHT_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    /**
     * The variable is referred to by name only: the name is held in a string Value and no symbol
     * is attached to the node.
     */
    @Override
    public Node createNodeVariable(final String name) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_VARIABLE_LITERAL);
        node.setValue(createValueString(name));

        return node;
    }

    @Override
    public Node createNodeWhile(final Node cond, final Node inst) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_WHILE_LITERAL);
        node.getChildren().add(cond);
        node.getChildren().add(inst);

        return node;
    }

    /**
     * Has its own id, separate from createNodeBitwiseXor; both store left then right.
     */
    @Override
    public Node createNodeXor(final Node left, final Node right) {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_XOR_LITERAL);
        node.getChildren().add(left);
        node.getChildren().add(right);

        return node;
    }

    /**
     * The name is held as a string Value here, while createNodeLeave carries nothing, so only the
     * entering node records the name.
     */
    @Override
    public Node createNodeEnter(final String name) {
        NodeValue node = createNodeValue();
        node.setNodeID(NodeID.NODE_ENTER_LITERAL);
        node.setValue(createValueString(name));

        return node;
    }

    @Override
    public Node createNodeLeave() {
        Node node = createNode();
        node.setNodeID(NodeID.NODE_LEAVE_LITERAL);

        return node;
    }

    /**
     * The payload is an arbitrary Object kept as given, which lets callers attach data that the
     * other node kinds cannot hold.
     */
    @Override
    public Node createNodeExtend(final Object extend) {
        NodeExtend node = createNodeExtend();
        node.setNodeID(NodeID.NODE_EXTEND_LITERAL);
        node.setExtend(extend);

        return node;
    }

    /**
     * Array symbols get only a name and id; no type is set here.
     */
    @Override
    public Symbol createSymbolArray(final String name) {
        Symbol symbol = createSymbol();
        symbol.setSymbolID(SymbolID.SYMB_ARRAY_LITERAL);
        symbol.setName(name);

        return symbol;
    }

    /**
     * Enum, record and variant symbols are all SymbolMap objects holding a name and a type; only
     * their ids differ.
     */
    @Override
    public SymbolMap createSymbolEnum(final String name, final Type type) {
        SymbolMap symbol = createSymbolMap();
        symbol.setSymbolID(SymbolID.SYMB_ENUM_LITERAL);
        symbol.setName(name);
        symbol.setType(type);

        return symbol;
    }

    /**
     * Delegates with null code, so the symbol is created without a body node.
     */
    @Override
    public SymbolFunction createSymbolFunction(final String name) {
        return createSymbolFunction(name, null);
    }

    @Override
    public SymbolFunction createSymbolFunction(final String name, final Node code) {
        SymbolFunction symbol = createSymbolFunction();
        symbol.setSymbolID(SymbolID.SYMB_FUNCTION_LITERAL);
        symbol.setName(name);
        symbol.setCode(code);

        return symbol;
    }

    /**
     * The int is stored as the symbol's token.
     */
    @Override
    public Symbol createSymbolKeyword(final String name, final int keyword) {
        SymbolKeyword symbol = createSymbolKeyword();
        symbol.setSymbolID(SymbolID.SYMB_KEYWORD_LITERAL);
        symbol.setName(name);
        symbol.setToken(keyword);

        return symbol;
    }

    /**
     * Uses the same SymbolFunction class as a function, with the given node in its code slot; only
     * the id tells the two kinds apart.
     */
    @Override
    public SymbolFunction createSymbolNodeAlias(final String name, final Node code) {
        SymbolFunction symbol = createSymbolFunction();
        symbol.setSymbolID(SymbolID.SYMB_NODEALIAS_LITERAL);
        symbol.setName(name);
        symbol.setCode(code);

        return symbol;
    }

    /**
     * Package and table symbols are SymbolMap objects with a name but no type.
     */
    @Override
    public SymbolMap createSymbolPackage(final String name) {
        SymbolMap symbol = createSymbolMap();
        symbol.setSymbolID(SymbolID.SYMB_PACKAGE_LITERAL);
        symbol.setName(name);

        return symbol;
    }

    @Override
    public SymbolMap createSymbolRecord(final String name, final Type type) {
        SymbolMap symbol = createSymbolMap();
        symbol.setSymbolID(SymbolID.SYMB_RECORD_LITERAL);
        symbol.setName(name);
        symbol.setType(type);

        return symbol;
    }

    @Override
    public SymbolMap createSymbolTable(final String name) {
        SymbolMap symbol = createSymbolMap();
        symbol.setSymbolID(SymbolID.SYMB_TABLE_LITERAL);
        symbol.setName(name);

        return symbol;
    }

    /**
     * A plain Symbol that carries the aliased type in its type slot.
     */
    @Override
    public Symbol createSymbolTypeAlias(final String name, final Type type) {
        Symbol symbol = createSymbol();
        symbol.setSymbolID(SymbolID.SYMB_TYPEALIAS_LITERAL);
        symbol.setName(name);
        symbol.setType(type);

        return symbol;
    }

    /**
     * The value is wrapped as an integer Value. For example, createSymbolConstant("N", 10) yields
     * a symbol named N whose value is the long 10.
     */
    @Override
    public Symbol createSymbolConstant(final String name, final long value) {
        Symbol symbol = createSymbol();
        symbol.setSymbolID(SymbolID.SYMB_CONSTANT_LITERAL);
        symbol.setName(name);
        symbol.setValue(createValueInteger(value));

        return symbol;
    }

    @Override
    public Symbol createSymbolVariable(final String name) {
        Symbol symbol = createSymbol();
        symbol.setSymbolID(SymbolID.SYMB_VARIABLE_LITERAL);
        symbol.setName(name);

        return symbol;
    }

    @Override
    public SymbolMap createSymbolVariant(final String name, final Type type) {
        SymbolMap symbol = createSymbolMap();
        symbol.setSymbolID(SymbolID.SYMB_VARIANT_LITERAL);
        symbol.setName(name);
        symbol.setType(type);

        return symbol;
    }

    @Override
    public SymbolVista createSymbolVista(final String name) {
        SymbolVista symbol = createSymbolVista();
        symbol.setSymbolID(SymbolID.SYMB_VISTA_LITERAL);
        symbol.setName(name);

        return symbol;
    }

    /**
     * Uses the TypeNamed class with the name id; createTypeRecord uses the same class with the
     * record id.
     */
    @Override
    public Type createTypeAlias(final String name) {
        TypeNamed type = createTypeNamed();
        type.setTypeID(TypeID.TYPE_NAME_LITERAL);
        type.setName(name);

        return type;
    }

    /**
     * The index type defaults to a fresh basic integer and there is no cell child, so the result
     * has exactly one child.
     */
    @Override
    public Type createTypeArray(final long size) {
        return createTypeArray(size, createTypeBasic(BasicType.BASIC_INTEGER_LITERAL), null);
    }

    /**
     * Same integer index default, with the cell type added as the second child when it is not
     * null.
     */
    @Override
    public Type createTypeArray(final long size, final Type cell) {
        return createTypeArray(size, createTypeBasic(BasicType.BASIC_INTEGER_LITERAL), cell);
    }

    /**
     * The index is child 0 and the cell child 1. For example, createTypeArray(10) gives size 10
     * with one integer child. Each delegating overload builds a new index type, so arrays made
     * through them never share one.
     */
    @Override
    public Type createTypeArray(final long size, final Type index, final Type cell) {
        TypeArray type = createTypeArray();
        type.setTypeID(TypeID.TYPE_ARRAY_LITERAL);
        type.setSize(size);
        type.getChildren().add(index);

        if (cell != null) {
            type.getChildren().add(cell);
        }

        return type;
    }

    @Override
    public Type createTypeBasic(final BasicType base, final Length length, final Signing sign) {
        TypeBasic type = createTypeBasic();
        type.setTypeID(TypeID.TYPE_BASIC_LITERAL);
        type.setBasicType(base);
        type.setLength(length);
        type.setSigning(sign);

        return type;
    }

    /**
     * A missing length or signing falls back to the LENGTH_NO and SIGNING_NO literals, so
     * createTypeBasic(b) has the same content as the three-argument form with both literals, but
     * is a new object on each call.
     */
    @Override
    public Type createTypeBasic(final BasicType base, final Signing sign) {
        return createTypeBasic(base, Length.LENGTH_NO_LITERAL, sign);
    }

    @Override
    public Type createTypeBasic(final BasicType base, final Length length) {
        return createTypeBasic(base, length, Signing.SIGNING_NO_LITERAL);
    }

    @Override
    public Type createTypeBasic(final BasicType base) {
        return createTypeBasic(base, Length.LENGTH_NO_LITERAL, Signing.SIGNING_NO_LITERAL);
    }

    /**
     * Returns one shared object held in a static field. The first call on any instance builds it,
     * and every later call on every instance returns that same object, so a change one caller
     * makes to it is seen by all holders.
     */
    @Override
    public Type createTypeError() {
        if (typeError == null) {
            typeError = createType();
            typeError.setTypeID(TypeID.TYPE_ERROR_LITERAL);
        }

        return typeError;
    }

    /**
     * Unlike the three marker types, a free type is a new object on each call.
     */
    @Override
    public Type createTypeFree() {
        Type type = createType();
        type.setTypeID(TypeID.TYPE_FREE_LITERAL);

        return type;
    }

    /**
     * The codomain is child 0 and the optional domain child 1, so a function with no domain has
     * one child.
     */
    @Override
    public Type createTypeFunction(final Type codomain, final Type domain) {
        Type type = createType();
        type.setTypeID(TypeID.TYPE_FUNCTION_LITERAL);
        type.getChildren().add(codomain);

        if (domain != null) {
            type.getChildren().add(domain);
        }
        return type;
    }

    @Override
    public Type createTypeFunction(final Type codomain) {
        return createTypeFunction(codomain, null);
    }

    /**
     * Lazily built and shared through a static field in the same way as createTypeError.
     */
    @Override
    public Type createTypeNotError() {
        if (typeNotError == null) {
            typeNotError = createType();
            typeNotError.setTypeID(TypeID.TYPE_NOTERROR_LITERAL);
        }

        return typeNotError;
    }

    /**
     * Also a shared static marker, so callers can compare it by identity with earlier results of
     * this method.
     */
    @Override
    public Type createTypeOK() {
        if (typeOk == null) {
            typeOk = createType();
            typeOk.setTypeID(TypeID.TYPE_OK_LITERAL);
        }

        return typeOk;
    }

    /**
     * A product starts with no children; its member types must be added to its child list
     * afterwards.
     */
    @Override
    public Type createTypeProduct() {
        Type type = createType();
        type.setTypeID(TypeID.TYPE_PRODUCT_LITERAL);

        return type;
    }

    @Override
    public Type createTypeQualifier(final Qualifier qualifier) {
        TypeQualifier type = createTypeQualifier();
        type.setTypeID(TypeID.TYPE_QUALIFIER_LITERAL);
        type.setQualifier(qualifier);

        return type;
    }

    @Override
    public Type createTypeRecord(final String name) {
        TypeNamed type = createTypeNamed();
        type.setTypeID(TypeID.TYPE_RECORD_LITERAL);
        type.setName(name);

        return type;
    }

    /**
     * The referenced type becomes child 0 when given; a null real leaves the reference with no
     * children.
     */
    @Override
    public Type createTypeReference(final Type real) {
        Type type = createType();
        type.setTypeID(TypeID.TYPE_REF_LITERAL);

        if (real != null) {
            type.getChildren().add(real);
        }
        return type;
    }

    /**
     * Value builders set the ValueID and then the one field that matches it; the other fields are
     * not touched here.
     */
    @Override
    public Value createValueBoolean(final boolean v) {
        Value value = createValue();
        value.setValueID(ValueID.VALUE_BOOLEAN_LITERAL);
        value.setBoolValue(v);

        return value;
    }

    @Override
    public Value createValueByte(final byte v) {
        Value value = createValue();
        value.setValueID(ValueID.VALUE_BYTE_LITERAL);
        value.setByteValue(v);

        return value;
    }

    @Override
    public Value createValueCharacter(final char v) {
        Value value = createValue();
        value.setValueID(ValueID.VALUE_CHAR_LITERAL);
        value.setCharValue(v);

        return value;
    }

    /**
     * The long slot holds every integer value built in this class, including int constants,
     * numeric labels and symbol constants.
     */
    @Override
    public Value createValueInteger(final long v) {
        Value value = createValue();
        value.setValueID(ValueID.VALUE_INTEGER_LITERAL);
        value.setLongValue(v);

        return value;
    }

    @Override
    public Value createValueReal(final double v) {
        Value value = createValue();
        value.setValueID(ValueID.VALUE_REAL_LITERAL);
        value.setDoubleValue(v);

        return value;
    }

    @Override
    public Value createValueString(final String v) {
        Value value = createValue();
        value.setValueID(ValueID.VALUE_STRING_LITERAL);
        value.setStringValue(v);

        return value;
    }

    /**
     * These private helpers return bare objects from the lazily made node factory. Every public
     * builder goes through them, so getFactory is the single place where the implementation is
     * chosen.
     */
    private Node createNode() {
        return getFactory().createNode();
    }

    private NodeValue createNodeValue() {
        return getFactory().createNodeValue();
    }

    private NodeExtend createNodeExtend() {
        return getFactory().createNodeExtend();
    }

    private Symbol createSymbol() {
        return getFactory().createSymbol();
    }

    private SymbolMap createSymbolMap() {
        return getFactory().createSymbolMap();
    }

    private SymbolFunction createSymbolFunction() {
        return getFactory().createSymbolFunction();
    }

    private SymbolVista createSymbolVista() {
        return getFactory().createSymbolVista();
    }

    private SymbolKeyword createSymbolKeyword() {
        return getFactory().createSymbolKeyword();
    }

    private TypeQualifier createTypeQualifier() {
        return getFactory().createTypeQualifier();
    }

    private TypeNamed createTypeNamed() {
        return getFactory().createTypeNamed();
    }

    private Type createType() {
        return getFactory().createType();
    }

    private TypeBasic createTypeBasic() {
        return getFactory().createTypeBasic();
    }

    private TypeArray createTypeArray() {
        return getFactory().createTypeArray();
    }

    private Value createValue() {
        return getFactory().createValue();
    }

    /**
     * Tree node factory for the construction of each node.
     * 
     * @return tree node factory, created on first use
     */
    private AstFactory getFactory() {
        // The node factory is made on first need rather than when the object is built, and each
        // CFactoryImpl keeps its own.
        if (factory == null) {
            factory = new AstFactoryImpl();
        }
        return factory;
    }

    /**
     * These fields are static, so the marker types are shared by every CFactoryImpl and outlive
     * any one instance. Each is made by the node factory of whichever instance asks for it first.
     */
    private static Type typeOk = null;
    private static Type typeError = null;
    private static Type typeNotError = null;
}
