/*
 * Checks a value against a series of predicates and collects an error for each one that fails. An
 * implicit conversion turns a success into a verification with no errors, and a failure into one
 * that carries its errors. Chained verify calls then append errors, and validation turns the
 * result back into a success or a non-empty failure. A failure stays unchanged through every later
 * check.
 */
package seldelix

import scala.collection.immutable.List
import scalaz._, Scalaz._

trait ToVerificationVNelOps {
  implicit def ToVerificationVNelOps[E, A](v: V[NonEmptyList[E], A]): VerificationVNel[E, A] = v match {
    case Success(s) => VerificationSuccessNel(s, Nil)
    case Failure(f) => VerificationFailureNel(f.list)
  }
}

trait VerificationVNel[E, A] {
  def verify(e: => E)(test: Test[A]): VerificationVNel[E, A] =
    verify((_: A) => e)(test)

  def verify(e: A => E)(test: Test[A]): VerificationVNel[E, A] =  this match {
    case VerificationFailureNel(_) =>
      this

    case VerificationSuccessNel(a, errors) =>
      test(a) match {
        case true =>
          this

        case false =>
          // The value is kept so later checks still run, and errors stay in the order of the
          // calls.
          VerificationSuccessNel(a, errors :+ e(a))
      }
  }

  /**
   * Returns a `Validation` representation of this verification. If any errors
   * were recorded, a `scalaz.Failure` (containing the non-empty-list of errors)
   * is returned, otherwise a `scalaz.Success` (containing the value) is returned.
   */
  def validation: V[NonEmptyList[E], A] = this match {
    case VerificationFailureNel(e) =>
      NonEmptyList.nel(e.head, e.tail).fail

    case VerificationSuccessNel(a, errors) =>
      validation(a, errors)
  }

  private def validation(a: A, errors: List[E]): Validation[NonEmptyList[E], A] = errors match {
    case Nil =>
      a.success
    case _ =>
      NonEmptyList.nel(errors.head, errors.tail).fail
  }
}

final case class VerificationSuccessNel[E, A](a: A, errors: List[E]) extends VerificationVNel[E, A]

final case class VerificationFailureNel[E, A](e: List[E]) extends VerificationVNel[E, A]
