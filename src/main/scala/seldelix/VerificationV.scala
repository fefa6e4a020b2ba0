/*
 * Applies predicate tests to the value of a successful scalaz Validation, collecting the message
 * of each failed test in order. The result folds back into a Validation over a NonEmptyList of
 * errors. A Validation that was already a failure skips every test and keeps its single error.
 */
package seldelix

import scalaz._, Scalaz._

trait VerificationV[E, A] {
  /**
   * Constant-message form: wraps e in a function that ignores the tested value.
   */
  def verify(e: E)(test: Test[A]): VerificationV[E, A] =
    verify((_: A) => e)(test)

  // A failure is kept as is; a success collects the error of every failed test.
  def verify(e: A => E)(test: Test[A]): VerificationV[E, A] =
    this match {
      case VerificationFailure(_) =>
        this
      case VerificationSuccess(a, errors) =>
        if (test(a))
          this
        else
          VerificationSuccess(a, errors :+ e(a))
    }

  /**
   * An earlier failure becomes a one-element list, so callers always see a NonEmptyList.
   */
  def validation: V[NonEmptyList[E], A] =
    this match {
      case VerificationFailure(e) =>
        e.wrapNel.fail
      case VerificationSuccess(a, errors) =>
        validation(a, errors)
    }

  /**
   * Nil means every test passed; otherwise the errors keep the order the tests ran, e.g. List(x,
   * y) gives nel(x, y).
   */
  private def validation(a: A, errors: List[E]): Validation[NonEmptyList[E], A] =
    errors match {
      case Nil =>
        a.success
      case _ =>
        NonEmptyList.nel(errors.head, errors.tail).fail
    }
}
object VerificationV {
}
final case class VerificationSuccess[E, A](a: A, errors: List[E]) extends VerificationV[E, A]
final case class VerificationFailure[E, A](e: E) extends VerificationV[E, A]

trait ToVerificationVOps {
  /**
   * Implicit, so verify can be chained directly on any Validation; a success starts with no
   * errors.
   */
  implicit def ToVerificationVOps[E, A](v: V[E, A]): VerificationV[E, A] = v match {
    case Success(s) => VerificationSuccess(s, Nil)
    case Failure(f) => VerificationFailure(f)
  }
}
