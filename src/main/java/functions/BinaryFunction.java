/*
 * Takes two Object arguments and returns one Object, with no static typing.
 */
package functions;

public interface BinaryFunction {

	Object apply(Object a, Object b);

}
