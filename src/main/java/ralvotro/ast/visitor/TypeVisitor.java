/*
 * Routes a type to one of thirteen abstract handlers, picked by the integer value of its type ID.
 * Where a handler expects TypeBasic, TypeQualifier, TypeArray or TypeNamed, it casts to that class
 * first. Null types are ignored, and unknown IDs reach visit_TypeOther.
 */
package ralvotro.ast.visitor;

import ralvotro.ast.Type;
import ralvotro.ast.TypeArray;
import ralvotro.ast.TypeBasic;
import ralvotro.ast.TypeNamed;
import ralvotro.ast.TypeQualifier;

public abstract class TypeVisitor {
	
	public void visit(Type type) {
		if(type == null)
			return;
		
		// Cases end with break rather than return, but nothing follows the switch, so each call
		// still runs exactly one handler; IDs 5 and 8 both cast to TypeNamed.
		switch(type.getTypeID().getValue()) {
		case 1:
			visit_TypeBasic((TypeBasic)type);
			break;
		case 2:
			visit_TypeQualifier((TypeQualifier)type);
			break;
		case 3:
			visit_TypeArray((TypeArray)type);
			break;
		case 4:
			visit_TypeFunction(type);
			break;
		case 5:
			visit_TypeRecord((TypeNamed)type);
			break;
		case 6:
			visit_TypeRef(type);
			break;
		case 7:
			visit_TypeProduct(type);
			break;
		case 8:
			visit_TypeName((TypeNamed)type);
			break;
		case 9:
			visit_TypeFree(type);
			break;
		case 10:
			visit_TypeOk(type);
			break;
		case 11:
			visit_TypeError(type);
			break;
		case 12:
			visit_TypeNotError(type);
			break;
		default:
			visit_TypeOther(type);
		}	
	}	

	protected abstract void visit_TypeBasic(TypeBasic type);

	protected abstract void visit_TypeQualifier(TypeQualifier type);

	protected abstract void visit_TypeArray(TypeArray type);

	protected abstract void visit_TypeFunction(Type type);

	protected abstract void visit_TypeRecord(TypeNamed type);

	protected abstract void visit_TypeRef(Type type);

	protected abstract void visit_TypeProduct(Type type);

	protected abstract void visit_TypeName(TypeNamed type);

	protected abstract void visit_TypeFree(Type type);

	protected abstract void visit_TypeOk(Type type);

	protected abstract void visit_TypeError(Type type);

	protected abstract void visit_TypeNotError(Type type);

	/**
	 * Fallback for IDs without a case, for example 0 or 13.
	 */
	protected abstract void visit_TypeOther(Type type);
}
