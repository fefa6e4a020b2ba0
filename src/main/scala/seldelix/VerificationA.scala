/*
 * Collects errors from successive tests on one value. Each verify runs a test on a and returns
 * this when the test passes, or a new VerificationA with the error appended when it fails.
 * validation then gives a success of a when there are no errors, or a NonEmptyList failure.
 */
package seldelix

import scalaz._, Scalaz._
import syntax.Ops

object VerificationA {
  /**
   * The Nil.type refinement shows at compile time that a fresh verification has no errors.
   */
  def apply[E, A](a_ : A) : VerificationA[E, A]{val errors: Nil.type} = new VerificationA[E, A]{
    val errors = Nil
    val a : A = a_
  }

  def apply[E, A](a_ : A, errs: List[E]) : VerificationA[E, A] = new VerificationA[E, A]{
    val errors = errs
    val a : A = a_
  }

  implicit def VerificationShow[E: Show, A: Show]: Show[VerificationA[E, A]] = new Show[VerificationA[E, A]] {
    override def shows(f: VerificationA[E, A]) = s"VerificationA(${f.errors.shows}, ${f.a.shows})"
  }

}

trait VerificationA[E, A] {
  val errors: List[E]
  val a: A

  def verify(e: => E)(test: Test[A]): VerificationA[E, A] =
    verify((_: A) => e)(test)

  def verify(e: A => E)(test: Test[A]): VerificationA[E, A] = {
    // e(a) goes to a by-name parameter, so the error is built only when the test fails.
    verifyToErrors(e(a), test) match {
      case Nil => this
      case nonempty => VerificationA(a, nonempty)
    }
  }

  def validation: Validation[NonEmptyList[E], A] = {
    errors match {
      case Nil => a.success
      // The Nil case above has already matched empty lists, so head is reached only when errors is
      // non-empty.
      case _ => NonEmptyList.nel(errors.head, errors.tail).fail
    }
  }

  // A passing test yields no errors; a failing one appends e to the existing errors
  private def verifyToErrors(e: => E, test: Test[A]): List[E] = if (test(a)) Nil else errors |+| List(e)
}

trait VerificationAOps[A] extends Ops[A] {
  def verify[E](e: A => E): Test[A] => VerificationA[E, A] =
    (test: Test[A]) => if (test(self)) VerificationA(self) else VerificationA(self, List(e(self)))

  def verify[E](e: => E): Test[A] => VerificationA[E, A] =
    verify[E]((_: A) => e)
}

trait ToVerificationAOps {
  implicit def ToVerificationOps[A](a: A): VerificationAOps[A] = new VerificationAOps[A] {
    def self = a
  }
}
