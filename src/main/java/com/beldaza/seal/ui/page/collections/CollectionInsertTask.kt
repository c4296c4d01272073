/*
 * Runs as a coroutine body that builds a VideoCollection from the stored name and awaits
 * dao.insertCollection. invoke creates a fresh copy bound to the caller's continuation and starts
 * it with a success result. label records whether the insert has already been started, so a resume
 * lands in the completion branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.beldaza.seal.ui.page.collections

import com.beldaza.seal.database.VideoCollectionDao
import com.beldaza.seal.database.objects.VideoCollection

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

/** Inserts a new collection with the given name. */
internal class CollectionInsertTask(
    private val dao: VideoCollectionDao,
    private val name: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
  private var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    when (label) {
      0 -> {
        result.getOrThrow()
        val collection: VideoCollection = VideoCollection(name = name)
        label = 1
        // label is set to 1 before the call. If insertCollection suspends and later resumes this
        // object, execution then continues at branch 1 instead of inserting again.
        if ((dao::insertCollection as Function2<VideoCollection, Continuation<Any?>, Any?>).invoke(collection, this) == COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
      1 -> {
        // getOrThrow rethrows a failed insert to the awaiting caller. On success the body returns
        // Unit.
        result.getOrThrow()
      }
      else -> {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
    }
    return Unit
  }

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return CollectionInsertTask(dao, name, completion as Continuation<Any?>)
  }

  /**
   * The scope argument is ignored by create, and each invoke runs a new instance, so one task
   * object can be launched repeatedly.
   */
  override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = (create(scope, completion) as CollectionInsertTask)
        .invokeSuspend(Result.success(Unit))
}
