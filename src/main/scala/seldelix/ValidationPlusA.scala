/*
 * Runs a by-name expression through V.fromTryCatch, maps the Throwable side to E with an AtoB
 * converter and leaves the value side unchanged; an implicit conversion exposes this as a postfix
 * failWhenException.
 */
package seldelix

import scalaz._, Scalaz._
import syntax.Ops

object ValidationPlusA {
  def failWhenException[E,A](a: => A, toE: Throwable AtoB E): Validation[E, A] = {
    V.fromTryCatch(a).bimap(
      toE -> _,
      identity)
  }
}

trait ValidationPlusAOps[A] extends Ops[A] {
  def failWhenException[E](implicit F1: Throwable AtoB E): V[E, A] = ValidationPlusA.failWhenException(self, F1)
  def failWhenException[E](e: Throwable => E): V[E, A] = ValidationPlusA.failWhenException(self, AtoB(e))
}

trait ToValidationPlusAOps {
  implicit def ValidationPlusAOps[A](a: => A): ValidationPlusAOps[A] = new ValidationPlusAOps[A] {
    def self = a
  }
}
