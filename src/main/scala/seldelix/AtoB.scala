package seldelix

import scalaz.NonEmptyList

/**
  * Type class that defines conversion from A to B.
  */
trait AtoB[A, B] {
  def ->(a: A): B
}

/**
  * AtoB companion object.
  * It contains all globally visible conversions and functions that generates instances of AtoB typeclass.
  */
object AtoB {

  /**
    * Default conversion from Throwable to String.
    */
  implicit def ThrowableToString = new AtoB[Throwable, String] {
    override def ->(a: Throwable): String = a.toString
  }
  /**
    * Default conversion from Throwable to NonEmptyList[String].
    */
  implicit def ThrowableToNELString = new AtoB[Throwable, NonEmptyList[String]] {
    override def ->(a: Throwable): NonEmptyList[String] = NonEmptyList(a.toString)
  }

  /**
    * Generates AtoB[E,A] instance from given function.
    */
  def apply[E, A](e: E => A): AtoB[E, A] =
    new AtoB[E, A] {
      def ->(a: E) = e(a)
    }

  /**
    * Generates AtoB[Throwable, String] instance that prepend given string to throwable's message.
    */
  def throwableToString(mess: String): AtoB[Throwable, String] =
    new AtoB[Throwable, String] {
      // Uses getMessage, not toString, so the class name is dropped; a null message prints as
      // "null", e.g. mess "load" gives "load + null".
      def ->(a: Throwable) = mess + " + " + a.getMessage
    }

  /**
    * Generates AtoB[Throwable, String] instance.
    */
  def throwableToString(e: Throwable => String): AtoB[Throwable, String] =
    new AtoB[Throwable, String] {
      // Appending "" turns a null result from e into the string "null".
      def ->(a: Throwable) = e(a) + ""
    }

  /**
    * Generates AtoB[Throwable, NonEmptyList[String]] instance.
    */
  def throwableToNelString(e: Throwable => String): AtoB[Throwable, NonEmptyList[String]] =
    new AtoB[Throwable, NonEmptyList[String]] {
      // Appending "" keeps null out of the list by turning it into "null".
      def ->(a: Throwable) = NonEmptyList(e(a) + "")
    }
}
