/*
 * Shorthand aliases for strings, predicates and scalaz Validation, mixed into the package object.
 */
package seldelix

import scalaz._, Scalaz._

trait Types {
  type S = String
  type Test[A] = A => Boolean
  type V[E, A] = Validation[E, A]
  val V = Validation
}
