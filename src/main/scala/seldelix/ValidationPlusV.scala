 /*
  * Adds failWhenException to validation values: it evaluates a by-name V and turns any thrown
  * Exception into a failure through an AtoB[Throwable, E]. The implicit conversion keeps the value
  * by-name, so the computation runs inside the try and not when the conversion happens.
  */
 package seldelix

import scalaz._, Scalaz._
import syntax.Ops

object ValidationPlusV {
  // Evaluates v, turning a thrown exception into a failure via toE
  def failWhenException[E, A](v: => V[E, A], toE: AtoB[Throwable, E]): Validation[E, A] =
    try {
      v
    } catch {
      // Only Exception subtypes are caught here, so other Throwables still propagate.
      case e: Exception => (toE -> e).failure
    }
}

trait ValidationPlusVOps[E, A] extends Ops[V[E, A]] {
  def failWhenException(implicit F0: AtoB[Throwable, E]): Validation[E, A] =
    ValidationPlusV.failWhenException(self, F0)
  def failWhenException(e: Throwable => E): V[E, A] =
    ValidationPlusV.failWhenException(self, AtoB(e))

  def toSS[E, A](v: Validation[E, A]): String =
      v.fold({_.toString},(_) => "SUCCESS")
}

trait ToValidationPlusVOps  {
  implicit def ValidationPlusVOps[E, A](v: => V[E, A])(implicit ev0: AtoB[Throwable, E]) =
    new ValidationPlusVOps[E, A]{
      def self = v
      implicit def F0: AtoB[Throwable, E] = ev0
    }
}
