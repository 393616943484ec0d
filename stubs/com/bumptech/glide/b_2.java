// Stand-in for Glide's obfuscated entry point: e(Context) = Glide.with, j(Integer) = load, x(ImageView) = into; each hands on to real Glide 4.12.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;

public final class b_2 {
   private b_2() {
   }

   public static Requests e(Context context) {
      return new Requests(Glide.with(context));
   }

   /** The RequestManager of a context. */
   public static final class Requests {
      public final RequestManager manager;

      Requests(RequestManager manager) {
         this.manager = manager;
      }

      public Request j(Integer resourceId) {
         return new Request(manager.load(resourceId));
      }
   }

   /** A RequestBuilder for one image. */
   public static final class Request {
      public final RequestBuilder<Drawable> builder;

      Request(RequestBuilder<Drawable> builder) {
         this.builder = builder;
      }

      public ViewTarget<ImageView, Drawable> x(ImageView view) {
         return builder.into(view);
      }
   }
}
